package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

/** How a text view's layout takes its text direction and whether it scrolls horizontally (before API 23: neither). */
public class TextDirectionBase {
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
    }

    public boolean canScrollHorizontally(TextView textView) {
        return false;
    }
}
