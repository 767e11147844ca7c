/*
 * Adds no members to ValueSource2; it only tags types.
 */
package unnamed;

public interface Marker extends ValueSource2 {
}
