package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A ListAdapter whose subclasses create their holders from the parent alone. Subclasses either
 * override onCreateViewHolder(parent) and onBindViewHolder, or (KioskoItemAdapter) createItemHolder,
 * bindItem and bindItemPayloads on ListItemHolder rows.
 */
public abstract class BaseListAdapter extends ListAdapter<Object, BaseViewHolder> {
    protected BaseListAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return createItemHolder(parent);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    /** The row holder of a ListItemHolder adapter. */
    public ListItemHolder createItemHolder(ViewGroup parent) {
        throw new UnsupportedOperationException("createItemHolder");
    }

    /** Binds a ListItemHolder row. */
    public void bindItem(ListItemHolder holder, int position) {
    }

    /** Binds a ListItemHolder row with payloads; by default a full bind. */
    public void bindItemPayloads(ListItemHolder holder, int position, List payloads) {
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem((ListItemHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof ListItemHolder) {
            bindItemPayloads((ListItemHolder) holder, position, payloads);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /** The adapter's range notifications, as DataWrapper's list-update kinds call them. */
    public final Observers observers = new Observers(this);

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
