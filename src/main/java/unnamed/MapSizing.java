package unnamed;

import kotlin.collections.MapsKt;

/** kotlin-stdlib's mapCapacity under the name the template export calls. */
public final class MapSizing {
    public static int capacityFor(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
}
