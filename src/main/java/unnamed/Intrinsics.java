package unnamed;

/** The null checks of Checks under another name. */
public class Intrinsics extends Checks {
    /** checkNotNull under the short name MermaSalidaCallback calls. */
    public static void k(Object value) {
        checkNotNull(value);
    }

    /** checkNotNullParameter under the short name LifecycleCallbacks calls. */
    public static void n(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    /** checkNotNullExpressionValue under the short name NavControllerViewModel calls. */
    public static void m(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }
}
