package unnamed;

import android.view.View;

/**
 * A tap on a list row: kind 0 removes a count row (apertura), kind 2 gives the row's item to the
 * adapter's first action (sale grid: add to ticket).
 */
public class ItemClickListener implements View.OnClickListener {
    public final KioskoItemAdapter adapter;
    public final Object item;
    public final int kind;

    public ItemClickListener(KioskoItemAdapter adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    /** For DataWrapper's menu relay, which is handed on as an item click listener. */
    protected ItemClickListener() {
        this(null, null, -1);
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            adapter.onRemove(item);
            return;
        }
        adapter.firstSource.invoke(item);
    }
}
