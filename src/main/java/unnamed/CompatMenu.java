package unnamed;

import androidx.core.internal.view.SupportMenu;

/** core's SupportMenu. Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public interface CompatMenu extends SupportMenu {
}
