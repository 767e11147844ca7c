/*
 * Holds one inflated ticket-line binding, whose root becomes the holder's item view, plus a
 * reference back to the adapter.
 */
package unnamed;

import com.landenex.kiosko.databinding.ItemTicketBinding;

/** A line of the ticket sheet. */
public final class TicketViewHolder extends ListItemHolder {
    public final KioskoItemAdapter adapter;
    public final ItemTicketBinding binding;

    public TicketViewHolder(KioskoItemAdapter adapter, ItemTicketBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
