package unnamed;

/** Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public final class EmptyLoader implements DataLoader {
    public final int kind;

    public EmptyLoader(int kind) {
        this.kind = kind;
    }
}
