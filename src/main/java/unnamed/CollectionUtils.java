package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, or 10 for any other iterable (a capacity hint). */
    public static int sizeOf(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /** A new mutable list with the elements of the collection. */
    public static <T> List<T> toMutableList(Collection<T> collection) {
        return new ArrayList<>(collection);
    }
}
