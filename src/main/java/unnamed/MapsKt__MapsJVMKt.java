package unnamed;

import kotlin.collections.MapsKt;

/** kotlin-stdlib's mapCapacity under the part-class name the report calls. */
public final class MapsKt__MapsJVMKt {
    public static int mapCapacity(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
}
