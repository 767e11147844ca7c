package unnamed;

/** A model loader over another (kind 0 for Uri models, 1 for URLs). */
public final class WrappedLoaderFactory extends Request {
    public final DataLoader loader;
    public final int kind;

    public WrappedLoaderFactory(DataLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }
}
