package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The live delegates, held weakly. */
public class WeakDelegateList extends ArrayList<WeakReference<AppDelegate>> {
}
