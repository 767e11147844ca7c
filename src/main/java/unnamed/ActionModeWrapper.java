package unnamed;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

/** appcompat's SupportActionModeWrapper. Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public class ActionModeWrapper extends SupportActionModeWrapper {
    public final CompatActionMode mode;

    public ActionModeWrapper(Context context, CompatActionMode mode) {
        super(context, mode);
        this.mode = mode;
    }
}
