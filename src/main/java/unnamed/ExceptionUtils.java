package unnamed;

/** String joins in the form the compiled code calls them. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** first followed by second. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** builder's text, then value, then suffix. */
    public static String concat(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
