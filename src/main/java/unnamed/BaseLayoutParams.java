/*
 * Layout params for list items that add nothing to RecyclerView's own: each of the four
 * constructors passes its arguments unchanged to the matching superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A list item's layout params (RecyclerView's). */
public class BaseLayoutParams extends RecyclerView.LayoutParams {
    public BaseLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * Used when params are inflated from XML attributes.
     */
    public BaseLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public BaseLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
