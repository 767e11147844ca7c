package unnamed;

/** The name some binding classes use for {@link ViewLookup}; the lookup itself is inherited. */
public final class ViewBindings extends ViewLookup {
}
