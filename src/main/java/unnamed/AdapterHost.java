package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class AdapterHost {
    public RecyclerView.AdapterDataObserver listener;
}
