/*
 * Forwards arity, bound receiver, owner class, member name, JVM signature and flags unchanged to
 * Kotlin's FunctionReferenceImpl.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound function reference (Kotlin's FunctionReferenceImpl): receiver::name. */
public abstract class SuspendLambdaBase extends FunctionReferenceImpl {
    public SuspendLambdaBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
