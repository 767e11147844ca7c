package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Serves BottomSheetInsetsListener's library roles (not its schema-result role): only the members it uses. */
public class InsetsImpl {
    public final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** The insets of the given WindowInsetsCompat.Type mask. */
    public Insets2 getInsets(int typeMask) {
        Insets insets = this.insets.getInsets(typeMask);
        return new Insets2(insets.left, insets.top, insets.right, insets.bottom);
    }
}
