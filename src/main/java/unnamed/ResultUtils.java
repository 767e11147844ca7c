/*
 * Returns the exception inside a Failure result, or null for any other value, including null.
 */
package unnamed;

import java.io.Serializable;

public abstract class ResultUtils implements Serializable {
    public static final Throwable getFailureCause(Object result) {
        Failure failure = result instanceof Failure ? (Failure)result : null;
        return failure != null ? failure.exception : null;
    }
}
