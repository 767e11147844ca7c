/*
 * Formats money amounts for display with one shared DecimalFormat.
 */
package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** The money format of the app's screens, e.g. 1234.5 as "$1,234.50". */
public final class MoneyFormat {
    /**
     * The pattern forces two decimals and at least one integer digit, so 0.5 gives "$0.50";
     * Locale.US keeps the comma and the point the same on any device.
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("$#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));

    private MoneyFormat() {
    }

    public static String format(BigDecimal amount) {
        return DECIMAL_FORMAT.format(amount);
    }
}
