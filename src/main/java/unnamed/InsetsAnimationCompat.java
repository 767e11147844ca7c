/*
 * Picks one insets-animation implementation when constructed and keeps it in impl; both choices
 * receive the same type mask, interpolator and duration.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InsetsAnimationCompat {
    public InsetsAnimationImpl impl;
    public InsetsAnimationCompat(int typeMask, Interpolator interpolator,long durationMillis) {
        // Android 11 (API 30) and later wrap the object built by the bridge, and older versions
        // use the legacy implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            impl = new InsetsAnimationApi30(
                    WindowInsetsAnimationBridge.create(
                            typeMask,
                            interpolator,
                            durationMillis
                    )
            );
        } else {
            impl = new InsetsAnimationLegacy(
                    typeMask,
                    interpolator,
                    durationMillis
            );
        }
    }
}
