package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public interface ItemComparator {
    boolean areContentsSame(Object oldItem, Object newItem);

    boolean areItemsSame(Object oldItem, Object newItem);
}
