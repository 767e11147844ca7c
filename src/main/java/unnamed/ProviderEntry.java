package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class ProviderEntry {
    public Provider provider;

    public interface Provider {
        boolean onItemSelected();
    }
}
