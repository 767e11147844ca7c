package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable whose visibility changes, optionally animated. */
public abstract class VisibilityDrawable extends Drawable {
    public boolean changeVisibility(boolean visible, boolean restart, boolean animate) {
        return setVisible(visible, restart);
    }
}
