package unnamed;

import android.content.Context;

/** coordinatorlayout's CoordinatorLayout with the insets state DataWrapper's insets kind keeps (the library's own fields are private). Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    /** The last insets applied, and whether the status bar background is drawn. */
    public InsetsSnapshot lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
