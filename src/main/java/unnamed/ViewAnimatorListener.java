/*
 * Animator listener with three behaviours chosen by constructor: mode 0 shows or hides a plain
 * view, mode 1 settles a fast scroller's state, and mode 2 tracks a floating button's visibility
 * and running animator. visibleOnEnd is the target visibility in mode 0, but in modes 1 and 2 it
 * records whether the animation was cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    public boolean visibleOnEnd;
    public final int mode;

    public ViewAnimatorListener(View view, boolean visibleOnEnd) {
        this.mode = 0;
        this.visibleOnEnd = visibleOnEnd;
        this.target = view;
    }

    public ViewAnimatorListener(FabAnimationHelper helper) {
        this.mode = 2;
        this.target = helper;
    }

    public ViewAnimatorListener(FastScrollHelper scroller) {
        this.mode = 1;
        this.target = scroller;
        this.visibleOnEnd = false;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                if (this.visibleOnEnd) {
                    ((View) this.target).setVisibility(View.VISIBLE);
                    return;
                }
                return;
            // The button is made visible as the animation starts, its state is set to 1, the
            // animator is kept, and the cancel flag is cleared for this run.
            case 2:
                FabAnimationHelper helper = (FabAnimationHelper) this.target;
                helper.view.setVisibilityInternal(View.VISIBLE, false);
                helper.animState = 1;
                helper.currentAnimator = animator;
                this.visibleOnEnd = false;
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Android calls onAnimationCancel before onAnimationEnd, so the flag set here tells the
        // end handler the run was cut short.
        switch (this.mode) {
            case 1:
                this.visibleOnEnd = true;
                return;
            case 2:
                this.visibleOnEnd = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                if (!this.visibleOnEnd) {
                    ((View) this.target).setVisibility(View.INVISIBLE);
                    break;
                }
                break;
            case 1:
                // A cancelled run only resets the flag; otherwise an animated value of 0 means
                // fully hidden, giving state 0, and any other value leaves state 2 and a redraw.
                if (this.visibleOnEnd) {
                    this.visibleOnEnd = false;
                } else {
                    FastScrollHelper scroller = (FastScrollHelper) this.target;
                    if (((Float) scroller.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                        scroller.animationState = 0;
                        scroller.setState(0);
                    } else {
                        scroller.animationState = 2;
                        scroller.recyclerView.invalidate();
                    }
                }
                break;
            default:
                FabAnimationHelper helper = (FabAnimationHelper) this.target;
                helper.animState = 0;
                helper.currentAnimator = null;
                // Only a run that was not cancelled ends with the view INVISIBLE.
                if (!this.visibleOnEnd) {
                    helper.view.setVisibilityInternal(View.INVISIBLE, false);
                }
                break;
        }
    }
}
