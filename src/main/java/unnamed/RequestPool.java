/*
 * Holds one pool object. The no-argument constructor makes a deque for recycled owners, while the
 * other stores a callback that obtainRequest wraps in a new request.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class RequestPool implements RequestFactory {
    public final Object pool;

    public RequestPool() {
        // the table is read but its value is not used
        char[] chars = CharTables.CHARS;
        pool = new ArrayDeque<>(20);
    }

    public RequestPool(Callback pool) {
        this.pool = pool;
    }

    public void recycle(Owner owner) {
        ArrayDeque queue = (ArrayDeque)this.pool;
        // At 20 queued owners, further recycled ones are dropped, not queued.
        if (queue.size() < 20) {
            queue.offer(owner);
        }
    }

    @Override
    public Request obtainRequest(ProductDao productDao) {
        return new RequestWrapper(2, (Callback)this.pool);
    }
}
