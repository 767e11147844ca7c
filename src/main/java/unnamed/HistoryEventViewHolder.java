/*
 * Holds one shift-history row's inflated binding, whose root becomes the item view, together with
 * the adapter that owns the row.
 */
package unnamed;

import com.landenex.kiosko.databinding.ItemHistorialEventoBinding;

/** A row of the shift history. */
public final class HistoryEventViewHolder extends BaseViewHolder {
    public final InventoryHistoryAdapter adapter;
    public final ItemHistorialEventoBinding binding;

    public HistoryEventViewHolder(InventoryHistoryAdapter adapter, ItemHistorialEventoBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
