/*
 * Continuation that re-enters a suspending call when resumed: it stores the result, sets the top
 * bit of label, and calls target again with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumeContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public final SuspendingCall target;

    public ResumeContinuation(SuspendingCall suspendingCall, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.target = suspendingCall;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.target.invoke(null, 0, 0L, this);
        // A suspension marker passes straight through; any other result is wrapped in Success.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Success(outcome);
    }
}
