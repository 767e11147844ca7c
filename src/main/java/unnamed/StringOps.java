package unnamed;

/** Another name of {@link StringHelpers}. */
public final class StringOps {
    private StringOps() {
    }

    public static boolean startsWith(String text, String prefix) {
        return StringHelpers.startsWith(text, prefix);
    }

    public static String substringAfterLast(String text, String delimiter) {
        return StringHelpers.substringAfterLast(text, delimiter);
    }
}
