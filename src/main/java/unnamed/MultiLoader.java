package unnamed;

import java.util.ArrayList;

/** Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public final class MultiLoader implements DataLoader {
    public final ArrayList loaders;
    public final int kind;
    public final ListPool pool;

    public MultiLoader(ArrayList loaders, int kind, ListPool pool) {
        this.loaders = loaders;
        this.kind = kind;
        this.pool = pool;
    }
}
