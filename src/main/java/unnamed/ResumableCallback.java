package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** An intercepted continuation's state cell, read through STATE_UPDATER. */
public abstract class ResumableCallback<T> {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ResumableCallback.class, Object.class, "state");

    /** STATE_UPDATER under the name ContinuationCancelHandler reads. */

    public volatile Object state;
}
