package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public interface RequestFactory {
    Request createAdapter(ProductDao dao);

    /** The request for dao (RequestPool's name for the same call). */
    default Request obtainRequest(ProductDao dao) {
        return createAdapter(dao);
    }
}
