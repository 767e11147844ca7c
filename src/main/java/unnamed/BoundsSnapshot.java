/*
 * Records where a list item's view sat, its left and top edges, when captureBounds runs.
 */
package unnamed;

import android.view.View;

public final class BoundsSnapshot {
    public int left;
    public int top;

    public void captureBounds(ListItemHolder holder) {
        View view = holder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        int right = view.getRight();
        int bottom = view.getBottom();
    }
}
