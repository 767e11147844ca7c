package unnamed;

/** A handle CancelHandler holds for what it cancels. */
public interface Disposable {
}
