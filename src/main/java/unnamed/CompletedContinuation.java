package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stands in for a released intercepted continuation: it has completed, so it cannot run or resume. */
public final class CompletedContinuation implements SuspendContinuation {
    public static final CompletedContinuation INSTANCE = new CompletedContinuation();

    private CompletedContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
