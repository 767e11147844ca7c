package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public interface RequestFactory {
    Request createAdapter(ProductDao dao);
}
