/*
 * Dispatches one of four actions on invoke, with kind choosing the action and receiver holding its
 * target. Kind 0 builds the sale detail dialog for a HistorialFragment. It binds a detail list,
 * shows the formatted total, launches VentaDetalleLoader in the view lifecycle scope with the new
 * adapter, and opens an AlertDialog with a close button. Kinds 1, 2 and the default act on the
 * VentaViewModel cart line whose id is given: increment, decrement, or clear.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.kiosko.data.model.Venta;
import com.landenex.kiosko.databinding.DialogDetalleVentaBinding;
import com.landenex.kiosko.ui.historial.HistorialFragment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

public final class VentaDetalleHandler extends SuspendLambdaBase implements ItemAction {
    public final int kind;

    /**
     * arity, receiver, owner, name, signature and flags go to the base class; only kind is kept
     * here.
     */
    public VentaDetalleHandler(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        final Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                // For this kind, value must be a SaleEvent; any other type fails here with
                // ClassCastException.
                final SaleEvent event = (SaleEvent) value;

                Checks.checkNotNullParameter("p0", event);

                final HistorialFragment fragment = (HistorialFragment) this.receiver;

                final DialogDetalleVentaBinding binding = DialogDetalleVentaBinding.inflate(fragment.getLayoutInflater());

                Checks.checkNotNullExpressionValue("inflate(...)", binding);

                final DiffItemCallback cb = DetalleVentaAdapter.DIFF_CALLBACK;

                final DetalleVentaAdapter adapter = new DetalleVentaAdapter(cb);
                final RecyclerView recycler = binding.recyclerDetalleVenta;
                fragment.requireContext();
                recycler.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                binding.recyclerDetalleVenta.setAdapter(adapter);

                final TextView totalView = binding.totalDetalleVenta;
                final DecimalFormat format = MoneyFormat.DECIMAL_FORMAT;
                final Venta venta = event.venta;

                // The total comes from the sale record itself, so it is shown at once while the
                // detail rows arrive through the coroutine below.
                totalView.setText("Total: " + MoneyFormat.format(venta.total));

                // Launched in the view lifecycle scope, so the coroutine is cancelled when the
                // fragment's view is destroyed.
                CommonUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, 0, new VentaDetalleLoader(fragment, event, adapter, null), 3);
                Context ctx = fragment.requireContext();
                final AlertBuilder builder = new AlertBuilder(ctx);
                final LinearLayout root = binding.getRootLayout();

                ((AlertDialogParams) builder.params).view = root;

                builder.setNegativeButton("Cerrar", null);

                final AlertDialog alertDialog = builder.create();
                // "Anular Venta" goes on the positive button slot only for sales that are not
                // voided yet. It is set after create() and before show().
                if (!venta.voided) {
                    final AnularVentaListener listener = new AnularVentaListener(fragment, event, 0);
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Anular Venta", listener);
                }
                alertDialog.show();

                return unit;
            }
            case 1: {
                // value is a Number holding the cart line id; longValue accepts either an Integer
                // or a Long.
                final long lineId = ((Number) value).longValue();

                final VentaViewModel ventaViewModel = (VentaViewModel) this.receiver;

                ventaViewModel.incrementQuantity(lineId);

                return unit;
            }
            case 2: {
                final long lineId = ((Number) value).longValue();

                final VentaViewModel vm = (VentaViewModel) this.receiver;

                // Reads a snapshot of the current lines and publishes a new list instead of
                // changing lines in place.
                final UntypedStateFlow channel = vm.cartLines;

                final Iterable iterable = (Iterable) channel.snapshot();

                final ArrayList<CartLine> lines = new ArrayList<>();

                // Each line with a matching id is decremented by one; others pass through
                // unchanged and keep their order. For example, quantity 3 becomes a copy with 2,
                // while 1 gives 0 and 0.5 gives -0.5, and both of those lines are dropped.
                for (CartLine cartLine : (Iterable<CartLine>) iterable) {
                    if (cartLine.id == lineId) {
                        final BigDecimal one = BigDecimal.ONE;

                        Checks.checkNotNullExpressionValue("ONE", one);

                        final BigDecimal remaining = cartLine.quantity.subtract(one);

                        Checks.checkNotNullExpressionValue("subtract(...)", remaining);

                        // A line whose quantity drops to zero or below is removed
                        if (remaining.compareTo(BigDecimal.ZERO) <= 0) {
                            cartLine = null;
                        } else {
                            cartLine = CartLine.copy(cartLine, remaining);
                        }
                    }

                    if (cartLine != null) {
                        lines.add(cartLine);
                    }
                }
                // The new list is published even when no line matched, which replaces the value
                // with an equal copy.
                channel.setValue(null, lines);
                return unit;
            }
            // Any kind other than 0, 1 and 2 clears the line through the view model.
            default: {
                final long lineId = ((Number) value).longValue();

                final VentaViewModel ventaViewModel = (VentaViewModel) this.receiver;

                ventaViewModel.clearLine(lineId);

                return unit;
            }
        }
    }
}
