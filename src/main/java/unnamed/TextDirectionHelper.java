/*
 * Wires a TextView's own direction heuristic and horizontal-scroll flag into the matching layout
 * hooks.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public final class TextDirectionHelper extends TextDirectionApplier {
   @Override
   public void applyTextDirection(StaticLayout.Builder builder, TextView view) {
      // The layout builder gets the view's resolved text-direction heuristic, so paragraph
      // direction matches what the view would draw.
      builder.setTextDirection(view.getTextDirectionHeuristic());
   }

   @Override
   public boolean canScrollHorizontally(TextView view) {
      return view.isHorizontallyScrollable();
   }
}
