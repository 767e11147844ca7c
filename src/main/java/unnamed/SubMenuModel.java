package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class SubMenuModel extends MenuModel {
    public MenuModel parentMenu;
    public MenuEntry item;

    @Override
    public MenuModel getRootMenu() {
        return this.parentMenu.getRootMenu();
    }
}
