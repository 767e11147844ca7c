/*
 * Sets a StaticLayout builder's text direction to the heuristic returned by calling the TextView's
 * getTextDirectionHeuristic reflectively, with FIRSTSTRONG_LTR passed as the default.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionApplier
extends TextDirectionBase {
    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        Object heuristic = ReflectionUtils.invokeOrDefault(textView, "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR);
        builder.setTextDirection((TextDirectionHeuristic)heuristic);
    }
}
