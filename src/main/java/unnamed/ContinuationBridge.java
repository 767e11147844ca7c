package unnamed;

import kotlin.coroutines.Continuation;

/** A real continuation as a compiled body's completion: BodyCompletion resumes it with the body's result. */
public final class ContinuationBridge implements ContinuationHandle {
    public final Continuation<Object> continuation;

    public ContinuationBridge(Continuation<Object> continuation) {
        this.continuation = continuation;
    }
}
