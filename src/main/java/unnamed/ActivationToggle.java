/*
 * Keeps one observer's on/off state in step with its owner's count of active observers. setActive
 * moves owner.activeCount by one per real change, and an activated toggle is handed to the owner's
 * enqueueIfNeeded.
 */
package unnamed;

public abstract class ActivationToggle {
    public final ValueObserver handler;
    public boolean isActive;
    public final ObservableValue owner;
    public int pendingIndex;

    public abstract boolean isReady();

    public ActivationToggle(ObservableValue owner, ValueObserver handler) {
        this.owner = owner;
        this.pendingIndex = -1;
        this.handler = handler;
    }

    /**
     * Repeating the current value returns at once, so two setActive(true) calls in a row raise the
     * count by only one.
     */
    public final void setActive(boolean active) {
        if (active == this.isActive) {
            return;
        }
        this.isActive = active;
        int delta = active ? 1 : -1;
        ObservableValue observable = this.owner;
        int seenCount = observable.activeCount;
        observable.activeCount = delta + seenCount;
        // The flag marks a pass in progress, so a nested call only adjusts the count; the loop
        // re-reads until two reads agree, and the flag is cleared even on a throw.
        if (!observable.changingActiveState) {
            observable.changingActiveState = true;
            while (true) {
                try {
                    int currentCount = observable.activeCount;
                    if (seenCount == currentCount) {
                        break;
                    }
                    seenCount = currentCount;
                } catch (Throwable th) {
                    observable.changingActiveState = false;
                    throw th;
                }
            }
            observable.changingActiveState = false;
        }
        if (this.isActive) {
            observable.enqueueIfNeeded(this);
        }
    }

    public void alternativeOnDeactivated() {
    }

    public boolean onActivationAction(LifecycleSource source) {
        return false;
    }
}
