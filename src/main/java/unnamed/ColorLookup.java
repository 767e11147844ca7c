package unnamed;

import androidx.core.graphics.ColorUtils;

/** Color helpers: the color with another alpha (androidx ColorUtils). */
public final class ColorLookup {
    private ColorLookup() {
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
