package unnamed;

/** The completion handle a suspend block is created with (null when run directly). */
public interface ContinuationHandle {
}
