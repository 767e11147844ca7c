package unnamed;

/** A value observed while its observers are active: how many are, and whether that count is changing. */
public abstract class ObservableValue {
    public int activeCount;
    public boolean changingActiveState;

    /** Delivers the value to a newly active observer. */
    public abstract void enqueueIfNeeded(ActivationToggle observer);
}
