/*
 * Row holder for one counted product: it hands the binding's root view to the base holder and
 * keeps the adapter and binding together.
 */
package unnamed;

import com.landenex.kiosko.databinding.ItemConteoProductoBinding;

/** Holder of one count row (item_conteo_producto). */
public final class ConteoViewHolder extends ListItemHolder {
    public final KioskoItemAdapter adapter;
    public final ItemConteoProductoBinding binding;

    public ConteoViewHolder(KioskoItemAdapter adapter, ItemConteoProductoBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
