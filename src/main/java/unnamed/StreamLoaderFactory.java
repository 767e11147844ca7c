package unnamed;

/** A stream model loader over another. */
public final class StreamLoaderFactory extends Request {
    public final DataLoader loader;

    public StreamLoaderFactory(DataLoader loader) {
        this.loader = loader;
    }
}
