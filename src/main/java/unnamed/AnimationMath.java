/*
 * Non-instantiable wrapper whose lerp delegates to Material's AnimationUtils; lerp(10, 20, 0.25f)
 * returns 12.5.
 */
package unnamed;

/** Animation math (Material's AnimationUtils). */
public final class AnimationMath {
    private AnimationMath() {
    }

    public static float lerp(float start, float end, float fraction) {
        return com.google.android.material.animation.AnimationUtils.lerp(start, end, fraction);
    }
}
