package unnamed;

import android.view.ViewGroup;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class ChildLayoutParams extends ViewGroup.LayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
