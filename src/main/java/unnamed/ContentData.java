package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class ContentData {
    public final DataWrapper content;

    public ContentData(DataWrapper content) {
        this.content = content;
    }
}
