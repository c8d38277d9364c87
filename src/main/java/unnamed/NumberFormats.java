/*
 * Holds two shared decimal formatters built with root-locale symbols, so the separator is a dot
 * whatever the device locale.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class NumberFormats {
    public static final DecimalFormat SIX_DECIMAL_FORMAT = new DecimalFormat(".000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
    public static final DecimalFormat TWO_DECIMAL_DOWN_FORMAT = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    static {
        // Truncates rather than rounds, so 1.239 formats as 1.23.
        TWO_DECIMAL_DOWN_FORMAT.setRoundingMode(RoundingMode.DOWN);
    }
}
