package unnamed;

import android.animation.Animator;

/** A floating action button's show/hide animation: the view, the state (0 none, 1 showing) and the animator running. */
public class FabAnimationHelper {
    public final FabView view;
    public int animState;
    public Animator currentAnimator;

    public FabAnimationHelper(FabView view) {
        this.view = view;
    }
}
