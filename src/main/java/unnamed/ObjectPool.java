package unnamed;

/** Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public class ObjectPool {
    public final int size;

    public ObjectPool(int size) {
        this.size = size;
    }
}
