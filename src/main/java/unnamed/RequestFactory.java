package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public interface RequestFactory {
    /** Implementors override this or createModelLoader (ProfileInstallerHelper's name for it). */
    default Request createAdapter(ProductDao dao) {
        return createModelLoader(dao);
    }

    default Request createModelLoader(ProductDao dao) {
        return createAdapter(dao);
    }

    /** The request for dao (RequestPool's name for the same call). */
    default Request obtainRequest(ProductDao dao) {
        return createAdapter(dao);
    }
}
