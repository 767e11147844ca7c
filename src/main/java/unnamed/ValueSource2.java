package unnamed;

/** A marker type (Marker and StateSource give it further names); it has no members. */
public interface ValueSource2 {
}
