package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** kotlin-stdlib's Set.plus(element) under the part-class name the report calls. */
public final class SetsKt___SetsKt {
    public static <T> Set<T> plus(Set<? extends T> set, T element) { return SetsKt.plus(set, element); }
}
