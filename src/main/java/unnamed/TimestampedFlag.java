/*
 * Mutable holder of a boolean flag and a long timestamp, with no methods.
 */
package unnamed;

public final class TimestampedFlag {
    public boolean flag;
    public long timestamp;
}
