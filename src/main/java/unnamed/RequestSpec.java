package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class RequestSpec {
    public final int kind;

    public RequestSpec(int kind) {
        this.kind = kind;
    }
}
