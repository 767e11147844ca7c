/*
 * A static wrapper that asks a view to have its window insets dispatched again through ViewCompat.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** View helpers (androidx ViewCompat). */
public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
