package unnamed;

/** A one-argument function reference given to a list adapter. */
public interface SuspendFunction1 extends ItemAction {
}
