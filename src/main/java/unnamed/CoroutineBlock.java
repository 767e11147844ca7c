package unnamed;

/**
 * A suspend block run on a dispatcher: create gives a fresh instance for a completion, and
 * invokeSuspend runs the body with the previous result.
 */
public abstract class CoroutineBlock implements Completion {
    public final int arity;
    public final Completion completion;

    public CoroutineBlock(int arity, Completion completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Completion create(Completion completion, Object value);

    public abstract Object invokeSuspend(Object result);
}
