package unnamed;

/**
 * A suspend block run on a dispatcher: create gives a fresh instance for a completion, and
 * invokeSuspend runs the body with the previous result.
 */
public abstract class SuspendBlock implements ContinuationHandle {
    public final int arity;
    public final ContinuationHandle completion;

    public SuspendBlock(int arity, ContinuationHandle completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract ContinuationHandle create(ContinuationHandle completion, Object value);

    public abstract Object invokeSuspend(Object result);
}
