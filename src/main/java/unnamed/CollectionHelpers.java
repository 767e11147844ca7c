package unnamed;

import java.util.Collection;

public class CollectionHelpers {
    /** Adds every element of elements to destination. */
    public static boolean addAllTo(Collection elements, Collection destination) {
        return destination.addAll(elements);
    }

    /** The size of a collection, or 10 for any other iterable (a capacity hint). */
    public static int sizeOf(Iterable iterable) {
        return CollectionUtils.sizeOf(iterable);
    }
}
