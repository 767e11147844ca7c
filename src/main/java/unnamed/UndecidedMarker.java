package unnamed;

/** The marker a claimed state cell holds while it is being decided. */
public final class UndecidedMarker {
    public static final Object UNDECIDED = new Object();

    private UndecidedMarker() {
    }
}
