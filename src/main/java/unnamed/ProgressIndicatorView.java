package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

/** A progress bar with a hide delay (ProgressVisibilityRunnable shows and hides it). */
public class ProgressIndicatorView extends ProgressBar {
    public int hideDelay;

    public ProgressIndicatorView(Context context) {
        super(context);
    }
}
