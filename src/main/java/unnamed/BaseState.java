package unnamed;

/** Base of BaseFlags; it holds nothing. */
public abstract class BaseState {
}
