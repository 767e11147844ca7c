package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class BaseListAdapter {
    public Observers observers;

    /** Forwards range changes to the adapter's observers. */
    public static class Observers {
        public final RecyclerView.Adapter adapter;

        public Observers(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        public void notifyRangeInserted(int position, int count) {
            this.adapter.notifyItemRangeInserted(position, count);
        }

        public void notifyRangeRemoved(int position, int count) {
            this.adapter.notifyItemRangeRemoved(position, count);
        }
    }
}
