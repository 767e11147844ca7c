package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation whose context is an ExecutionContext. */
public interface SuspendContinuation extends Continuation<Object> {
    @Override
    ExecutionContext getContext();
}
