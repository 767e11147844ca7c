package unnamed;

/** A view animation listener that only hears the end. */
public abstract class AnimationEndAdapter {
    public void onAnimationEnd() {
    }
}
