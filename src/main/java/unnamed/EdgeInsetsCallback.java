/*
 * A bottom sheet callback that keeps the sheet view, an insets snapshot and a window. Its state
 * and slide callbacks do nothing, so registering it changes no sheet behaviour. The window stays
 * null until attachWindow is called.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class EdgeInsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View bottomSheet;
    public final InsetsSnapshot insets;
    public Window window;

    public EdgeInsetsCallback(View bottomSheet, InsetsSnapshot insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    public void attachWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
