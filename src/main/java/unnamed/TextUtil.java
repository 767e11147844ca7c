/*
 * concat joins three strings. complete appends two strings onto the caller's builder, which
 * changes that builder, and returns its full text.
 */
package unnamed;

/** String joins the compiled Kotlin templates call. */
public final class TextUtil {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String complete(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
