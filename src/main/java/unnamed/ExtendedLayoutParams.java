/*
 * Layout parameters that add a public LayoutInfo field to BaseLayoutParams; each constructor only
 * forwards to the matching superclass constructor and leaves layoutInfo null.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends BaseLayoutParams {
   public LayoutInfo layoutInfo;

   public ExtendedLayoutParams(int width, int height) {
      super(width, height);
   }

   public ExtendedLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public ExtendedLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
   }
}
