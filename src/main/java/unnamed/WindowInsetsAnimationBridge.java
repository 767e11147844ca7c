/*
 * Builds a platform WindowInsetsAnimation from an insets type mask, an interpolator and a duration
 * in milliseconds. The constructor it calls exists only from API 30.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/** Makes the platform insets animation (API 30). */
public final class WindowInsetsAnimationBridge {
    private WindowInsetsAnimationBridge() {
    }

    public static WindowInsetsAnimation create(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
