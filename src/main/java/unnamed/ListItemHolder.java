package unnamed;

import android.view.View;

/** A row holder of KioskoItemAdapter. */
public abstract class ListItemHolder extends BaseViewHolder {
    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
