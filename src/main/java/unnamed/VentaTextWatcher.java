/*
 * Turns every edit of the quantity field into a quantity for one product. After each change the
 * trimmed text is parsed as a BigDecimal and passed, with the entry's product, to the fragment's
 * view model.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.landenex.kiosko.ui.venta.VentaFragment;

import java.math.BigDecimal;

/** The quantity dialog's field: each valid number typed becomes the product's quantity in the ticket (0 takes it out). */
public final class VentaTextWatcher implements TextWatcher {
    public final VentaFragment fragment;
    public final ProductoConCategoria entry;

    public VentaTextWatcher(VentaFragment fragment, ProductoConCategoria entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Null or blank text counts as 0, which setQuantity treats as taking the line out of the
        // ticket.
        String text = s == null ? "" : s.toString().trim();
        BigDecimal quantity;
        try {
            quantity = text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "1,5" or a lone ".", leaves the ticket as it was.
            return;
        }
        fragment.getViewModel().setQuantity(entry.producto, quantity);
    }
}
