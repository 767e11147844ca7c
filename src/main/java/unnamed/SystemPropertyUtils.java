/*
 * Parses an int JVM system property and returns the default only when the property is absent.
 */
package unnamed;

/** Reads an int system property, within bounds. */
public final class SystemPropertyUtils {
    private SystemPropertyUtils() {
    }

    public static int getIntProperty(String name, int defaultValue, int min, int max) {
        String text = System.getProperty(name);
        if (text == null) {
            return defaultValue;
        }
        int value;
        // A present but malformed or out-of-range value throws IllegalStateException instead of
        // falling back. For example, "abc" fails parsing, and 0 with min 1 fails the inclusive
        // range check.
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + text + "'");
        }
        if (value < min || value > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + value + "'");
        }
        return value;
    }
}
