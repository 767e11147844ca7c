package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** An intercepted continuation's state cell, read through STATE_UPDATER. */
public abstract class ResumableCallback {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ResumableCallback.class, Object.class, "state");

    public volatile Object state;
}
