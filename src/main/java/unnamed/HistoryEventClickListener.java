package unnamed;

import android.view.View;

/** Kind 1: a tap on a sale row of the history hands its event to the adapter's handler (sale detail). */
public final class HistoryEventClickListener implements View.OnClickListener {
    public final InventoryHistoryAdapter adapter;
    public final TurnoEvent event;
    public final int kind;

    public HistoryEventClickListener(InventoryHistoryAdapter adapter, TurnoEvent event, int kind) {
        this.adapter = adapter;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.source.invoke(event);
    }
}
