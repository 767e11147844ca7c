package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new mutable list with the elements of the collection. */
    public static <T> List<T> toMutableList(Collection<T> collection) {
        return new ArrayList<>(collection);
    }
}
