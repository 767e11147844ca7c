/*
 * Collects the sale screen's flows and applies each emitted value to a VentaFragment, with kind
 * choosing the handler: 0 submits the product list to the adapter, 1 refreshes rows whose quantity
 * changed, 2 updates the ticket button from the cart and total, 3 rebuilds the category chips, and
 * any other kind shows message events as toasts. Kinds 0 and 1 need the fragment's adapter set,
 * and kinds 2 and 3 need its view binding. Each handler returns Unit.INSTANCE when it completes.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.landenex.kiosko.R;
import com.landenex.kiosko.data.model.Categoria;
import com.landenex.kiosko.databinding.FragmentVentaBinding;
import com.landenex.kiosko.ui.venta.VentaFragment;
import com.google.android.material.chip.Chip;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class VentaObserver implements FlowCollector {
    public final int kind;
    public final VentaFragment fragment;

    public VentaObserver(VentaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                VentaFragment fragment = this.fragment;
                List items = (List) value;
                KioskoItemAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.submitList(items);
                    return Unit.INSTANCE;
                }
                // Reached only when the adapter is null; Checks reports the uninitialized adapter
                // property.
                Checks.throwUninitialized("adapter");
                throw null;
            }
            case 1: {
                Map newQuantities = (Map) value;
                VentaFragment fragment = this.fragment;
                KioskoItemAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    Checks.checkParameter("nuevasCantidades", newQuantities);
                    // The previous quantities are captured before the adapter's map is replaced,
                    // so the comparison below sees both old and new.
                    Map<Long, Integer> oldMap = (Map) adapter.thirdSource;
                    adapter.thirdSource = newQuantities;
                    // Equal maps mean no row needs redrawing, so the whole diff is skipped.
                    if (!Checks.areEqual(oldMap, newQuantities)) {
                        Set<Long> oldKeys = oldMap.keySet();
                        Collection<Long> newKeys = newQuantities.keySet();
                        Checks.checkParameter("<this>", oldKeys);
                        Checks.checkParameter("elements", newKeys);
                        // The union of old and new keys covers ids that were added, removed or
                        // kept; LinkedHashSet keeps old keys first, then new ones.
                        LinkedHashSet<Long> union = new LinkedHashSet<>(MapsKt.mapCapacity(newKeys.size() + oldKeys.size()));
                        union.addAll(oldKeys);
                        CollectionHelpers.addAllTo(newKeys, union);
                        for (Long id : union) {
                            long productId = id;
                            Object oldValue = oldMap.get(Long.valueOf(productId));
                            Object newValue = newQuantities.get(Long.valueOf(productId));
                            // A key missing from one map yields null, so adding or removing an id
                            // counts as a change. For example, old {5=2} and new {5=3, 8=1} give
                            // the union {5, 8}, and both ids are refreshed.
                            if (!Checks.areEqual(oldValue, newValue)) {
                                int index = -1;

                                // Finds the position of the product with this id by a linear scan
                                // of the list currently shown; index stays -1 if the product is
                                // not listed, and then no row is notified.
                                final List currentList = adapter.getCurrentList();
                                Checks.checkExpression("getCurrentList(...)", currentList);
                                final Iterator it = currentList.iterator();
                                int position = 0;

                                while (true) {
                                    if (it.hasNext()) {
                                        if (((ProductoConCategoria) it.next()).producto.id == productId) {
                                            index = position;
                                            break;
                                        }
                                        position++;
                                    } else {
                                        break;
                                    }
                                }
                                int changedIndex = index;
                                if (changedIndex != -1) {
                                    // Notifies a one-item range with the payload payload_cantidad,
                                    // which RecyclerView passes on to the adapter's payload-aware
                                    // bind.
                                    adapter.notifyItemRangeChanged(changedIndex, 1, "payload_cantidad");
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                Checks.throwUninitialized("adapter");
                throw null;
            }
            case 2: {
                final ValuePair pair = (ValuePair) value;
                final List<Object> carrito = (List) pair.first;
                final BigDecimal total = (BigDecimal) pair.second;
                // Sums the subtotal of every cart line starting from zero, so an empty cart sums
                // to 0.
                BigDecimal zero = BigDecimal.valueOf(0L);
                Checks.checkExpression("valueOf(...)", zero);
                final Iterator<Object> iterator = carrito.iterator();
                BigDecimal subtotal = zero;

                while (iterator.hasNext()) {
                    subtotal = subtotal.add(((CartLine) iterator.next()).subtotal);
                    Checks.checkExpression("add(...)", subtotal);
                }
                // intValue drops the fraction of the summed subtotals; for lines of 2.50 and 3.75
                // the sum 6.25 shows as 6 in the button text, while the second line shows the
                // separate total from the pair, formatted by MoneyFormat.
                int totalDecimal = subtotal.intValue();
                // An empty cart hides the ticket button and leaves its text unchanged.
                if (carrito.isEmpty()) {
                    final FragmentVentaBinding binding = this.fragment.binding;
                    Checks.checkNotNull(binding);
                    binding.fabTicket.setVisibility(View.GONE);
                }
                else {
                    final FragmentVentaBinding binding2 = this.fragment.binding;
                    Checks.checkNotNull(binding2);
                    binding2.fabTicket.setVisibility(View.VISIBLE);

                    final String totalString = MoneyFormat.format(total);
                    final FragmentVentaBinding binding3 = this.fragment.binding;
                    Checks.checkNotNull(binding3);
                    binding3.fabTicket.setText("Ticket (" + totalDecimal + ")\n" + totalString);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final ValuePair pair = (ValuePair) value;
                final List<Categoria> categorias = (List<Categoria>) pair.first;
                final Long selectedId = (Long) pair.second;
                final VentaFragment fragment = this.fragment;
                final FragmentVentaBinding binding = fragment.binding;
                Checks.checkNotNull(binding);
                // All chips are removed and rebuilt on each emission, so the group reflects the
                // latest category list and selection.
                binding.chipGroupCategorias.removeAllViews();
                final Chip chip = new Chip(fragment.requireContext(), null);
                chip.setText("Todas");
                // The Todas chip is not checkable and is tinted with the theme's colorPrimary,
                // resolved through the context theme; its click handler is SaleClickListener kind
                // 1.
                chip.setCheckable(false);
                chip.setEnsureMinTouchTargetSize(false);
                TypedValue typedValue = new TypedValue();
                fragment.requireContext().getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                chip.setTextColor(typedValue.data);
                chip.setOnClickListener(new SaleClickListener(fragment, 1));
                final FragmentVentaBinding binding2 = fragment.binding;
                Checks.checkNotNull(binding2);
                binding2.chipGroupCategorias.addView(chip);
                for (final Categoria categoria : categorias) {
                    final Chip categoryChip = new Chip(fragment.requireContext(), null);
                    categoryChip.setText(categoria.nombre);
                    categoryChip.setCheckable(true);
                    // A chip is checked only when a selection exists and its id equals the
                    // category id; a null selectedId leaves every category chip unchecked.
                    categoryChip.setChecked(selectedId != null && selectedId == categoria.id);
                    categoryChip.setEnsureMinTouchTargetSize(false);
                    // Each listener is created with the selectedId of this emission and its own
                    // category.
                    categoryChip.setOnClickListener(new CategoryClickListener(selectedId, categoria, fragment, 2));
                    final FragmentVentaBinding binding3 = fragment.binding;
                    Checks.checkNotNull(binding3);
                    binding3.chipGroupCategorias.addView(categoryChip);
                }
                return Unit.INSTANCE;
            }
            default: {
                final VentaEvent event = (VentaEvent) value;
                // Only ShowMessageEvent is handled; other event types are ignored.
                if (event instanceof ShowMessageEvent) {
                    final VentaFragment fragment = this.fragment;
                    Toast.makeText(fragment.requireContext(), ((ShowMessageEvent) event).message, Toast.LENGTH_LONG).show();
                    // Sets the view model's event back to null after the toast, so the same
                    // message is not shown again when the flow is collected later.
                    fragment.getViewModel().event.setValue(null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
