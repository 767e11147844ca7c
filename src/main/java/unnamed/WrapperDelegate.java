package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class WrapperDelegate {
    public final DataWrapper owner;

    public WrapperDelegate(DataWrapper owner) {
        this.owner = owner;
    }
}
