package unnamed;

/** Object helpers under the name ValueTransform calls. */
public final class DebugStrings {
    private DebugStrings() {
    }

    /** The identity hash in hex. */
    public static String hexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
