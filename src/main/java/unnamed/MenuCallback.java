/*
 * Callback pair for menu item selection and for menu closing.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {

    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onCloseMenu(MenuModel menu);
}
