package unnamed;

/** A request made by a pool: kind and the callback it reports to. */
public final class RequestWrapper extends Request {
    public final int kind;
    public final Callback callback;

    public RequestWrapper(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
