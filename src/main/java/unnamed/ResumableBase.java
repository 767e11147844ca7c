package unnamed;

/** A lambda base of the given arity (kotlin's Lambda). */
public abstract class ResumableBase extends kotlin.jvm.internal.Lambda {
    public ResumableBase(int arity) {
        super(arity);
    }
}
