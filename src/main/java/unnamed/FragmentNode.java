package unnamed;

/** Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public class FragmentNode {
    public boolean added;
    public String who;
    public boolean retainChangedWhileDetached;
    public Manager childManager;

    /** The fragment's child manager; store holds its fragments. */
    public static final class Manager {
        public ProductDao store;
    }
}
