package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The real continuation a compiled body (SuspendBlock) hands to what it calls: when that resumes,
 * the body runs on with the result, and a body that then finishes resumes its own completion,
 * as Kotlin's continuations do.
 */
public final class BodyCompletion implements Continuation<Object> {
    public final ContinuationHandle body;

    public BodyCompletion(ContinuationHandle body) {
        this.body = body;
    }

    /** The context of the real continuation the chain of bodies ends in (empty when there is none). */
    @Override
    public CoroutineContext getContext() {
        ContinuationHandle handle = body;
        while (handle instanceof SuspendBlock) {
            handle = ((SuspendBlock) handle).completion;
        }
        return handle instanceof ContinuationBridge
                ? ((ContinuationBridge) handle).continuation.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        resume(body, result);
    }

    /** result is a value or a failure (kotlin.Result's raw form). */
    public static void resume(ContinuationHandle handle, Object result) {
        while (handle instanceof SuspendBlock) {
            SuspendBlock block = (SuspendBlock) handle;
            try {
                result = block.invokeSuspend(result);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
            handle = block.completion;
        }
        if (handle instanceof ContinuationBridge) {
            ((ContinuationBridge) handle).continuation.resumeWith(result);
        } else {
            ResultKt.throwOnFailure(result);
        }
    }
}
