package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin-stdlib's collectionSizeOrDefault under the part-class name the report calls. */
public final class CollectionsKt__IterablesKt {
    public static <T> int collectionSizeOrDefault(Iterable<? extends T> items, int fallback) { return CollectionsKt.collectionSizeOrDefault(items, fallback); }
    public static <T> int collectionSizeOrDefault(Iterable<? extends T> items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }
}
