package unnamed;

import androidx.appcompat.view.ActionMode;

/** appcompat's support ActionMode. Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public abstract class CompatActionMode extends ActionMode {
}
