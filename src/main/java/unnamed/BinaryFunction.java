package unnamed;

/** Another name of {@link BinaryCallback}. */
public interface BinaryFunction extends BinaryCallback {
}
