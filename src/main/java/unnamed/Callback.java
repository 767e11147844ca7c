package unnamed;

/** Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public final class Callback {
    public final int kind;

    public Callback(int kind) {
        this.kind = kind;
    }
}
