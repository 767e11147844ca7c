package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class InsetsState {
    public final WindowInsetsCompat insets;

    public InsetsState(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return this.insets.isConsumed();
    }
}
