package unnamed;

/** The lifecycle state of a navigation host. */
public class LifecycleState {
}
