/*
 * Keeps a view with a kind value, and offers static wrappers that create a WindowInsets.Builder,
 * empty or seeded from existing insets, and set its mandatory gesture and tappable element insets.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsHelper {
    public View view;
    public int kind;

    /** The keyboard controller of view from API 30 (kind 14), through the window's insets controller. */
    public WindowInsetsHelper(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The builder starts with all values of insets, so only the parts set afterwards change.
     */
    public static WindowInsets.Builder newBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
