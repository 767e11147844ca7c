package unnamed;

/** Thrown where a when over a closed set of types meets a value outside it. */
public final class AppException extends RuntimeException {
    public AppException(int kind) {
        super();
    }
}
