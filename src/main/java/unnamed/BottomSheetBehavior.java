package unnamed;

import android.view.View;

/** Material's BottomSheetBehavior with the insets state BottomSheetInsetsListener's sheet role keeps (the library's own fields are private). Serves BottomSheetInsetsListener's library roles (not its schema-result role): only the members it uses. */
public class BottomSheetBehavior extends com.google.android.material.bottomsheet.BottomSheetBehavior<View> {
    /** Inset top (w), inset bottom (v), gesture inset bottom (m). */
    public int w;
    public int v;
    public int m;
    /** Which sides take the system window insets as padding (o bottom, p left, q right) or margin (s left, t right, u top). */
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;

    /** Applies the peek height again after the insets changed. */
    public void O() {
        setPeekHeight(getPeekHeight(), false);
    }
}
