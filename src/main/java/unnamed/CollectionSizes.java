package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin-stdlib's collectionSizeOrDefault(10) under the name the template export calls. */
public final class CollectionSizes {
    public static int sizeOf(Iterable<?> items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }
}
