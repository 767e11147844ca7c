package unnamed;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/** Money amounts in the IPV timeline, e.g. 1234.5 -> "1,234.50". */
public final class MoneyFormatter {
    public static String format(BigDecimal amount) {
        return new DecimalFormat("#,##0.00").format(amount);
    }
}
