package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public interface MenuHoverListener {
    void cancelCallbacks(MenuModel menu, MenuEntry item);

    void scheduleSelect(MenuModel menu, MenuEntry item);
}
