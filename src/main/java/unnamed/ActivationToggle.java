package unnamed;

public abstract class ActivationToggle {
    public final ValueObserver handler;
    public boolean isActive;
    public final ObservableValue owner;
    public int pendingIndex;

    public abstract boolean isReady();

    public ActivationToggle(ObservableValue owner, ValueObserver handler) {
        this.owner = owner;
        // -1 means no pending position.
        this.pendingIndex = -1;
        this.handler = handler;
    }

    /**
     * Does nothing when the state is unchanged, so activeCount moves by exactly +1 or -1 per real
     * transition.
     */
    public final void setActive(boolean isStale) {
        if (isStale == this.isActive) {
            return;
        }
        this.isActive = isStale;
        int i = isStale ? 1 : -1;
        ObservableValue observable = this.owner;
        int i2 = observable.activeCount;
        observable.activeCount = i + i2;
        // The flag stops nested calls from re-entering this block. It is reset even if the block
        // throws.
        if (!observable.changingActiveState) {
            observable.changingActiveState = true;
            while (true) {
                try {
                    int i3 = observable.activeCount;
                    if (i2 == i3) {
                        break;
                    }
                    i2 = i3;
                } catch (Throwable th) {
                    observable.changingActiveState = false;
                    throw th;
                }
            }
            observable.changingActiveState = false;
        }
        // Only an activation queues this toggle with its owner. A deactivation only lowers the
        // count.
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
