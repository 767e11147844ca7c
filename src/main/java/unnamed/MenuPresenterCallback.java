/*
 * Receives notice when a menu closes or a submenu asks to open.
 */
package unnamed;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
