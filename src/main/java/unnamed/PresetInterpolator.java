/*
 * Gives an Interpolator that always uses the fast-out-slow-in curve.
 */
package unnamed;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** A preset curve; kind 1 is fast-out-slow-in. */
public class PresetInterpolator implements Interpolator {
    public final int kind;
    private final Interpolator curve = new FastOutSlowInInterpolator();

    public PresetInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        // kind is stored, but every kind gets this same curve: 0 maps to 0 and 1 to 1.
        return curve.getInterpolation(input);
    }
}
