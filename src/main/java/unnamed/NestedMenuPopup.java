package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class NestedMenuPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<ShownMenuInfo> shownMenus = new ArrayList<>();
}
