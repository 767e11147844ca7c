package unnamed;

/** A one-argument callback (kotlin Function1) given to a list adapter. */
public interface UnaryCallback extends ItemAction {
}
