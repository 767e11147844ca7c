package unnamed;

/** A future's state: its value, listeners and waiters (FieldUpdaterHelper updates them). */
public abstract class PendingResult {
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile Waiter waiters;
}
