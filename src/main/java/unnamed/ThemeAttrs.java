/*
 * Holds two static integer arrays, of two and seven values.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] cardAttrs = { 2130903666, 2130904086 };

    public static final int[] shadowAttrs = { 16842931, 2130903679, 2130903680, 2130903681, 2130903730, 2130903740, 2130903741 };
}
