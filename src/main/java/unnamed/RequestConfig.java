package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class RequestConfig {
    public final int kind;

    public RequestConfig(int kind) {
        this.kind = kind;
    }
}
