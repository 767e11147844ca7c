package unnamed;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

/** A list's fast scroller: its show/hide animator, animation state and list. */
public abstract class FastScrollHelper {
    public final RecyclerView recyclerView;
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int animationState;

    public FastScrollHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public abstract void setState(int state);
}
