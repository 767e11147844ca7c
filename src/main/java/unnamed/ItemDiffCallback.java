package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

/**
 * Item identity of KioskoItemAdapter's lists: kind 4 products (ProductoConCategoria, by product id), kind 5
 * ticket lines (CartLine, by product id); any other kind compares by equals. Contents compare by
 * equals.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        switch (kind) {
            case 4:
                return ((ProductoConCategoria) oldItem).producto.id == ((ProductoConCategoria) newItem).producto.id;
            case 5:
                return ((CartLine) oldItem).id == ((CartLine) newItem).id;
            default:
                return oldItem.equals(newItem);
        }
    }

    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return oldItem.equals(newItem);
    }
}
