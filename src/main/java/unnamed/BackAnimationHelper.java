package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/** A view animated by back progress, through Material's emphasized back curve. */
public class BackAnimationHelper {
    public final View view;
    public final Interpolator interpolator = PathInterpolatorCompat.create(0.1f, 0.1f, 0.0f, 1.0f);

    public BackAnimationHelper(View view) {
        this.view = view;
    }
}
