package unnamed;

/** A static LifecycleCallbacks reads (loading this class) when an activity is created; nothing sets it. */
public final class LifecycleReporter {
    public static int state;

    private LifecycleReporter() {
    }
}
