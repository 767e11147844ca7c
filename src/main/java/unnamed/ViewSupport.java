package unnamed;

import java.util.WeakHashMap;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
