package unnamed;

import androidx.core.internal.view.SupportMenuItem;

/** core's SupportMenuItem. Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public interface CompatMenuItem extends SupportMenuItem {
}
