package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** The kotlin-stdlib collection functions under the part-class name the report calls. */
public final class CollectionsKt___CollectionsKt {
    public static <T> List<T> toList(Iterable<? extends T> items) { return CollectionsKt.toList(items); }
    public static <T> Set<T> toMutableSet(Iterable<? extends T> items) { return CollectionsKt.toMutableSet(items); }
    public static <T> List<T> plus(Collection<? extends T> first, Iterable<? extends T> second) { return CollectionsKt.plus(first, second); }
    public static <T extends Comparable<? super T>> List<T> sorted(Iterable<? extends T> items) { return CollectionsKt.sorted(items); }
    public static <T> Iterable<kotlin.collections.IndexedValue<T>> withIndex(Iterable<? extends T> items) { return CollectionsKt.withIndex(items); }
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) { return CollectionsKt.sortedWith(items, comparator); }
}
