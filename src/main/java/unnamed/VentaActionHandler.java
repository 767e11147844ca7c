/*
 * Handles one of three actions from the sale screen, fixed by kind when the handler is
 * constructed, and works through the fragment's view model in each case. Kind 0 puts a product in
 * the cart, kind 1 opens a dialog for typing the product's quantity, and any other kind publishes
 * the search text. Every branch returns Unit.INSTANCE, so the result carries no data.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import com.landenex.kiosko.R;
import com.landenex.kiosko.data.model.Producto;
import com.landenex.kiosko.ui.venta.VentaFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

public final class VentaActionHandler implements ItemAction {
    /**
     * 0 means add to the cart, 1 means open the quantity dialog, and any other value means search.
     */
    public final int kind;
    public final VentaFragment fragment;

    public VentaActionHandler(VentaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0 -> {
                // Increments an existing cart line, or adds the product once if it is in stock
                ProductoConCategoria productCacheEntry = (ProductoConCategoria) argument;

                VentaViewModel viewModel = fragment.getViewModel();
                UntypedStateFlow cartLineFlow = viewModel.cartLines;
                final Collection currentCartLines = (Collection) cartLineFlow.getValue();

                // Works on a copy, so the list currently held by the flow is not changed in place.
                ArrayList updatedCartLines = new ArrayList(currentCartLines);
                Iterator currentCartIterator = updatedCartLines.iterator();

                Object next;
                Producto producto  = productCacheEntry.producto;
                // Linear search for the first cart line with the same product id; next stays null
                // when no line matches.
                while (true) {
                    if (!currentCartIterator.hasNext()) {
                        next = null;
                        break;
                    }

                    next = currentCartIterator.next();
                    CartLine cartLine = (CartLine) next;

                    if (cartLine.productId == producto.id) {
                        break;
                    }
                }

                CartLine existingLine = (CartLine) next;

                // A product that is already in the cart is incremented through the view model, and
                // the copied list is then dropped.
                if (existingLine != null) {
                    viewModel.incrementQuantity(
                            existingLine.productId
                    );
                } else {
                    BigDecimal stockActual = producto.stockActual;
                    BigDecimal zero = BigDecimal.ZERO;

                    // A new line is added only when stock is above zero. With stock 0 or negative,
                    // nothing changes and no new value is published.
                    if (stockActual.compareTo(zero) > 0) {
                        BigDecimal precioVenta = producto.precioVenta;

                        BigDecimal one = BigDecimal.ONE;
                        String nombre = producto.nombre;

                        // A new line starts at quantity 1 and carries the sale price and the
                        // current stock.
                        updatedCartLines.add(
                                new CartLine(
                                        producto.id,
                                        nombre,
                                        one,
                                        precioVenta,
                                        stockActual
                                )
                        );

                        // A new list instance is published, holding the old lines plus the new one
                        // at the end.
                        cartLineFlow.setValue(null, updatedCartLines);
                    }
                }

                return Unit.INSTANCE;
            }
            case 1 -> {
                final ProductoConCategoria cacheEntry = (ProductoConCategoria) argument;

                final VentaFragment fragment = this.fragment;
                final Context context = fragment.requireContext();

                final TextInputEditText input = new TextInputEditText(context, null);
                // Accepts digits and a decimal point, but no sign.
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                input.setImeOptions(EditorInfo.IME_ACTION_DONE); // "return" key

                // The current quantities are read from the view model's state, keyed by product
                // id.
                final Map<Long, BigDecimal> quantities = (Map<Long, BigDecimal>) ((UntypedStateFlow)
                        fragment.getViewModel().quantityState.source).getValue();
                // Prefill the current quantity, if any
                BigDecimal qty = quantities.get(
                        cacheEntry.producto.id
                );
                if (qty != null && qty.compareTo(BigDecimal.ZERO) > 0) {
                    // toPlainString avoids exponent notation: a quantity of 1E+1 is shown as "10".
                    String plainQuantity = qty.toPlainString();
                    input.setText(plainQuantity);
                    // With the whole value selected, the first keystroke replaces the old
                    // quantity.
                    input.setSelectAllOnFocus(true);
                }
                final TextInputLayout parent = new TextInputLayout(new ContextThemeWrapper(
                        context,
                        R.style.Widget_Material3_TextInputLayout_OutlinedBox
                ), null);
                // Converts 20 dp to pixels: at density 2.0 this gives 40 px on the sides, 20 px on
                // top and 0 at the bottom.
                float scale = parent.getResources().getDisplayMetrics().density;
                int padding = (int) (20 * scale);
                parent.setPadding(padding, padding / 2, padding, 0);
                parent.setHint(cacheEntry.producto.nombre);
                parent.addView(input);
                AlertBuilder dialogBuilder = new AlertBuilder(context);
                ((AlertDialogParams) dialogBuilder.params).view = parent;
                dialogBuilder.setNegativeButton("Cerrar", null);
                Dialog dialog = dialogBuilder.create();
                // Each text change is handed to VentaTextWatcher, which holds the fragment and the
                // product.
                input.addTextChangedListener(new VentaTextWatcher(fragment, cacheEntry));
                // The editor action on the keyboard is handled by a listener that holds the
                // dialog.
                input.setOnEditorActionListener(new EditorActionListener(5, dialog));
                Window window = dialog.getWindow();
                // getWindow may return null, and then the keyboard setting is skipped.
                if (window != null) {
                    // Keep the keyboard open while the dialog is shown
                    window.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    );
                }
                dialog.show();
                // Posting to the input defers this runnable until after dialog.show has returned.
                input.post(new DeferredActionRunnable(input, 6, context));
                return Unit.INSTANCE;
            }
            default -> {
                // For the default kind, argument is the search text, published as is to searchQuery.
                String searchText = (String) argument;

                final VentaFragment fragment = this.fragment;
                // The value is published without trimming or other checks.
                UntypedStateFlow textState = fragment.getViewModel().searchQuery;

                textState.setValue(
                        null,
                        searchText
                );
                return Unit.INSTANCE;
            }
        }
    }
}
