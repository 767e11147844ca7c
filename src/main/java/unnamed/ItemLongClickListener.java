package unnamed;

import android.view.View;

/** A long press on a sale-grid product: gives it to the adapter's second action (quantity dialog). */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final KioskoItemAdapter adapter;
    public final ProductoConCategoria entry;

    public ItemLongClickListener(KioskoItemAdapter adapter, ProductoConCategoria entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.secondSource.invoke(entry);
        return true;
    }
}
