package unnamed;

/** The atomic steps of a resolvable future's waiters, listeners and value. */
public abstract class AtomicHelper {
    public abstract void setNext(Waiter waiter, Waiter next);

    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract boolean casHead(PendingResult future, ListenerNode expected);

    public abstract boolean casState(PendingResult future, Object expected, Object update);

    public abstract boolean casTail(PendingResult future, Waiter expected, Waiter update);
}
