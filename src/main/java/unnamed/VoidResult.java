package unnamed;

/** Kotlin's Unit, passed as the empty result that starts a task body. */
public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
