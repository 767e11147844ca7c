package unnamed;

import android.view.View;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public interface InsetsListener {
    InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets);
}
