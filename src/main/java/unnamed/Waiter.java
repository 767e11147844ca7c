package unnamed;

/** A thread waiting on a future, in a list. */
public final class Waiter {
    public volatile Thread thread;
    public volatile Waiter next;
}
