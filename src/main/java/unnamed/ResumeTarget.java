package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A waiter CancelHandler resumes; its owner field is cleared through updater first (kind 1). */
public abstract class ResumeTarget {
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(ResumeTarget.class, Object.class, "owner");

    public volatile Object owner;

    public abstract void resume(Object value);
}
