/*
 * Static string checks. isBlank and sameText accept null text, while replace, contains and
 * lastIndex call methods on their text argument directly and so need it non-null.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * String helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        // The first non-whitespace character ends the scan with false, so "" and " \t" both give
        // true.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.toString().contains(other);
        }
        // Quoting makes regex characters match literally, so contains("a.b", ".", true) matches
        // only the dot, not any character. CASE_INSENSITIVE without UNICODE_CASE folds only ASCII
        // letters.
        return Pattern.compile(Pattern.quote(other.toString()), Pattern.CASE_INSENSITIVE).matcher(text).find();
    }

    /** Equal ignoring case (String.equals(other, ignoreCase = true)). */
    public static boolean sameText(String text, String other) {
        return text == null ? other == null : text.equalsIgnoreCase(other);
    }

    /** The index of the last character (-1 for empty text). */
    public static int lastIndex(CharSequence text) {
        return text.length() - 1;
    }
}
