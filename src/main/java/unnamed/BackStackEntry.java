/*
 * An immutable record of one navigation back-stack entry: the constructor stores its seven
 * arguments in public final fields and does nothing else, so the entry's state is fixed once
 * built.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/** A navigation back-stack entry: its destination, arguments, host state, view-model store and id. */
public class BackStackEntry {
    public final Context context;
    public final Destination destination;
    public final Bundle arguments;
    public final LifecycleState hostLifecycleState;
    public final NavControllerViewModel viewModelStoreProvider;
    public final String id;
    public final Bundle savedState;

    /**
     * Values are stored by reference in the order given, with no checks, so null arguments and
     * shared bundles pass straight into the fields.
     */
    public BackStackEntry(Context context, Destination destination, Bundle arguments, LifecycleState hostLifecycleState,
                          NavControllerViewModel viewModelStoreProvider, String id, Bundle savedState) {
        this.context = context;
        this.destination = destination;
        this.arguments = arguments;
        this.hostLifecycleState = hostLifecycleState;
        this.viewModelStoreProvider = viewModelStoreProvider;
        this.id = id;
        this.savedState = savedState;
    }
}
