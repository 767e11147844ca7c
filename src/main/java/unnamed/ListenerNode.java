package unnamed;

/** A listener of a future, in a list; TOMBSTONE marks the list taken. */
public final class ListenerNode {
    public static final ListenerNode TOMBSTONE = new ListenerNode();
}
