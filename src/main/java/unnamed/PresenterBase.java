package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class PresenterBase {
    public MenuPresenterCallback callback;
    public MenuModel menu;
    public int openSubMenuId;
}
