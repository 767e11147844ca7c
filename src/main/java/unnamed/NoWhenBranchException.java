/*
 * Unchecked exception with the usual RuntimeException constructors, plus one taking an int that is
 * ignored, which leaves the message and cause null.
 */
package unnamed;

public final class NoWhenBranchException extends RuntimeException {
    public NoWhenBranchException() {
        super();
    }

    public NoWhenBranchException(int ignored) {
    }

    public NoWhenBranchException(String message) {
        super(message);
    }

    public NoWhenBranchException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoWhenBranchException(Throwable cause) {
        super(cause);
    }
}
