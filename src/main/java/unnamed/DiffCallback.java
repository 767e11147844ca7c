/*
 * Tells DiffUtil which rows match. Kind 3 matches ProductoConCategoria rows by producto id, so an
 * edited product is redrawn in place instead of being removed and inserted again. Other kinds use
 * equals, and contents always use equals.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** Item comparison for InventoryHistoryAdapter. Kind 3: products, the same item when the ids match. */
public final class DiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (kind == 3) {
            return ((ProductoConCategoria) oldItem).producto.id == ((ProductoConCategoria) newItem).producto.id;
        }
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
