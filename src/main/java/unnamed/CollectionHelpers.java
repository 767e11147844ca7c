package unnamed;

import java.util.Collection;

public class CollectionHelpers {
    /** Adds every element of elements to destination. */
    public static boolean addAllTo(Collection elements, Collection destination) {
        return destination.addAll(elements);
    }
}
