package unnamed;

public final class NoWhenBranchException extends RuntimeException {
    public NoWhenBranchException() {
        super();
    }

    /**
     * This constructor ignores its int and sets no message or cause.
     */
    public NoWhenBranchException(int i) {
    }

    public NoWhenBranchException(String str) {
        super(str);
    }

    public NoWhenBranchException(String str, Throwable th) {
        super(str, th);
    }

    public NoWhenBranchException(Throwable th) {
        super(th);
    }
}
