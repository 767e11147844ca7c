/*
 * One click listener for sale-screen buttons, where id picks the action: 0 opens the ticket sheet,
 * and any other value clears the product search.
 */
package unnamed;

import android.view.View;

import com.landenex.kiosko.databinding.FragmentVentaBinding;
import com.landenex.kiosko.ui.venta.VentaFragment;

public final class SaleClickListener implements View.OnClickListener {
    public final int id;
    public final VentaFragment fragment;

    public SaleClickListener(VentaFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                new TicketSheet().show(this.fragment.getDialogManager(), "ticket");
                return;
            default:
                VentaFragment fragment = this.fragment;
                // Resets the view model's query to null before emptying the field, and
                // checkNotNull makes the click fail when the fragment's binding is null.
                fragment.getViewModel().searchQuery.update(null);
                FragmentVentaBinding binding = fragment.binding;
                Checks.checkNotNull(binding);
                binding.campoBusqueda.setText("");
                return;
        }
    }
}
