package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** A WindowInsetsCompat with its consumed state, as DataWrapper's insets kinds pass it. Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class InsetsSnapshot {
    public final WindowInsetsCompat insets;
    public final InsetsState state;

    public InsetsSnapshot(WindowInsetsCompat insets) {
        this.insets = insets;
        this.state = new InsetsState(insets);
    }

    public int systemWindowInsetTop() {
        return this.insets.getSystemWindowInsetTop();
    }
}
