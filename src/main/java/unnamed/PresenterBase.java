package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class PresenterBase {
    public SelectionListener callback;
    public MenuModel menu;
    public int openSubMenuId;
}
