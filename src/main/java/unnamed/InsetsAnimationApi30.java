/*
 * Wraps a platform WindowInsetsAnimation as the API 30 and later implementation, holding the given
 * instance.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

/** From API 30: the platform insets animation. */
public final class InsetsAnimationApi30 extends InsetsAnimationImpl {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationApi30(WindowInsetsAnimation animation) {
        this.animation = animation;
    }
}
