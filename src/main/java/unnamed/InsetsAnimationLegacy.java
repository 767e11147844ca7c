package unnamed;

import android.view.animation.Interpolator;

/** Before API 30: the mask, interpolator and duration kept as given. */
public final class InsetsAnimationLegacy extends InsetsAnimationImpl {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;

    public InsetsAnimationLegacy(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
