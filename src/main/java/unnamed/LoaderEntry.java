package unnamed;

/** Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public class LoaderEntry {
    public Class modelClass;
    public Class dataClass;
    public Factory factory;

    /** Builds the entry's loader; the registry is passed so a factory can look up others. */
    public interface Factory {
        DataLoader build(ProductDao registry);
    }
}
