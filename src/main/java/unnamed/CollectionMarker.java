package unnamed;

/** Marks a list type of its own (IndexedList); it has no members. */
public interface CollectionMarker {
}
