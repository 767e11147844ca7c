package unnamed;

/** The lifecycle owner an observer is tied to. */
public interface LifecycleSource {
}
