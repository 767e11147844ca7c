package unnamed;

import android.widget.TextView;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
