/*
 * Shrinks a view as back-gesture progress grows, and animates it back to full size.
 * updateBackProgress scales the view toward its bottom edge by at most two fixed dimension
 * distances and counter-scales its direct children vertically. createRestoreAnimator returns every
 * scale it touched to 1.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.landenex.kiosko.R;

public final class BackProgressScaleAnimator extends BackAnimationHelper {
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BackProgressScaleAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final void updateBackProgress(float progress) {
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float width = view.getWidth();
        float height = view.getHeight();
        // A width or height of zero, as before layout, would divide by zero below, so the view is
        // left unchanged.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Example: a 48 px maximum X distance on a 480 px wide view gives 0.1; at interpolated
        // progress 0.5 the loss is 0.05, so scaleX is 0.95.
        float maxScaleXFraction = this.maxScaleXDistance / width;
        float maxScaleYFraction = this.maxScaleYDistance / height;
        float scaleXLoss = AnimationMath.lerp(0.0f, maxScaleXFraction, interpolation);
        float scaleYLoss = AnimationMath.lerp(0.0f, maxScaleYFraction, interpolation);
        final float scaleX = 1.0f - scaleXLoss;
        final float scaleY = 1.0f - scaleYLoss;
        view.setScaleX(scaleX);
        // With the pivot on the bottom edge, the bottom stays put while the top moves down.
        view.setPivotY(height);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                // Each child pivots on the parent's top edge and is scaled by scaleX over scaleY,
                // so its net vertical scale equals scaleX and its content keeps its proportions.
                child.setPivotY(-child.getTop());
                child.setScaleY(scaleY != 0.0f ? (scaleX * 1.0f) / (scaleY * 1.0f) : 1.0f);
            }
        }
    }

    public final AnimatorSet createRestoreAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_X, new float[]{1.0f}), ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_Y, new float[]{1.0f}));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // Children are reset on Y only, the single axis updateBackProgress changed on
                // them.
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), (Property<View, Float>) View.SCALE_Y, new float[]{1.0f}));
            }
        }
        animatorSet.setInterpolator(new PresetInterpolator(1));
        return animatorSet;
    }
}
