package unnamed;

/** Receives an observed value. */
public interface ValueObserver {
}
