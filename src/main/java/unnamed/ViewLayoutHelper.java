package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Serves BottomSheetInsetsListener's library roles (not its schema-result role): only the members it uses. */
public final class ViewLayoutHelper {
    private ViewLayoutHelper() {
    }

    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
