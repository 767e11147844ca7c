package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A continuation whose context is an CoroutineContext. */
public interface SuspendContinuation extends Continuation<Object> {
    @Override
    CoroutineContext getContext();
}
