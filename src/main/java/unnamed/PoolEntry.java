/*
 * Pooled holder of a count and first and last bounds snapshots.
 */
package unnamed;

public final class PoolEntry {

    public static final ObjectPool POOL = new ObjectPool(20);

    public int count;
    public BoundsSnapshot first;
    public BoundsSnapshot last;

    public static PoolEntry obtain() {
        PoolEntry entry = (PoolEntry) POOL.acquire();
        // Reused entries are not reset, so callers must set every field.
        return entry == null ? new PoolEntry() : entry;
    }
}
