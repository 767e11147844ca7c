package unnamed;

/** The scope a task block's body is invoked in. */
public interface TaskScope {
}
