package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** A WindowInsetsCompat. Serves BottomSheetInsetsListener's library roles (not its schema-result role): only the members it uses. */
public class WindowInsetsWrapper {
    public final WindowInsetsCompat insets;
    public final InsetsImpl impl;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }

    public int getBottomInset() {
        return this.insets.getSystemWindowInsetBottom();
    }
}
