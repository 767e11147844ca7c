package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class RequestVariant extends Request {
    public final int kind;
    public final RequestSpec spec;

    public RequestVariant(int kind, RequestSpec spec) {
        this.kind = kind;
        this.spec = spec;
    }
}
