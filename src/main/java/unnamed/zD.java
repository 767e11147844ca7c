package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** A WindowInsetsCompat under the short name DataWrapper uses. Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class zD {
    public final WindowInsetsCompat insets;
    public final InsetsState a;

    public zD(WindowInsetsCompat insets) {
        this.insets = insets;
        this.a = new InsetsState(insets);
    }

    public int d() {
        return this.insets.getSystemWindowInsetTop();
    }
}
