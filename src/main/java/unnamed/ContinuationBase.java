package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/** The base of compiled suspend functions' continuations (kotlin's BaseContinuationImpl). */
public abstract class ContinuationBase extends BaseContinuationImpl implements SuspendContinuation {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
