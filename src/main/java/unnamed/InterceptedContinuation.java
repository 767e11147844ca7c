/*
 * Releases the intercepted continuation of a coroutine continuation built on a given or inherited
 * context. releaseIntercepted waits for the intercepted callback's state to settle, disposes a
 * claimable handle stored there, and then marks the field completed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public abstract class InterceptedContinuation extends ContinuationBase {
    public transient SuspendContinuation intercepted;
    public final CoroutineContext context;

    @Override
    public void releaseIntercepted() {
        SuspendContinuation intercept = this.intercepted;
        // Nothing is released when no interception happened or when the continuation intercepted
        // itself.
        if (intercept != null && intercept != this) {
            ContextElement contextElement = this.getContext().get(BigDecimalConverter.KEY);
            Checks.checkNotNull(contextElement);
            ContinuationInterceptorKey interceptor = (ContinuationInterceptorKey) contextElement;
            ResumableCallback callback = (ResumableCallback) intercept;
            AtomicReferenceFieldUpdater stateUpdater;
            // wait until the state no longer holds the UNDECIDED marker
            do {
                stateUpdater = ResumableCallback.STATE_UPDATER;
            } while (stateUpdater.get(callback) == UndecidedMarker.UNDECIDED);
            // The state is read again after the loop; only a ClaimableHandle state is disposed,
            // and any other state is left as is.
            Object state = stateUpdater.get(callback);
            ClaimableHandle handle;
            if (state instanceof ClaimableHandle) {
                handle = (ClaimableHandle) state;
            } else {
                handle = null;
            }
            if (handle != null) {
                handle.dispose();
            }
        }

        // The completed marker is stored on every path, including when nothing was released.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public InterceptedContinuation(SuspendContinuation continuation, CoroutineContext context) {
        super(continuation);
        this.context = context;
    }

    public InterceptedContinuation(SuspendContinuation continuation) {
        // A null continuation leaves context null, and getContext then fails its not-null check.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        Checks.checkNotNull(context);
        return context;
    }
}
