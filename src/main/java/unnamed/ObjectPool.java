package unnamed;

import androidx.core.util.Pools;

/**
 * Serves ProductDao's library variants (not its DAO variants) and PoolEntry: androidx's simple pool
 * of at most size instances.
 */
public class ObjectPool extends Pools.SimplePool {
    public final int size;

    public ObjectPool(int size) {
        super(size);
        this.size = size;
    }
}
