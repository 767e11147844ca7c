package unnamed;

/** The completion handle a task block is created with (null when run directly). */
public interface Completion {
}
