package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context with a theme of its own. */
public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
