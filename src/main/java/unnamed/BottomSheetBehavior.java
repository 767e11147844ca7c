package unnamed;

import android.view.View;

/** Material's BottomSheetBehavior with the insets state BottomSheetInsetsListener's sheet role keeps (the library's own fields are private). Serves BottomSheetInsetsListener's library roles (not its schema-result role): only the members it uses. */
public class BottomSheetBehavior extends com.google.android.material.bottomsheet.BottomSheetBehavior<View> {
    /** The top, bottom and gesture bottom insets. */
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    /** Which sides take the system window insets as padding (bottom, left, right) or margin (left, right, top). */
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;

    /** Applies the peek height again after the insets changed. */
    public void updatePeekHeight() {
        setPeekHeight(getPeekHeight(), false);
    }
}
