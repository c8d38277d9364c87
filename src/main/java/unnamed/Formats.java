/*
 * Builds shared number and date formatters once, at class load, from AppFormatUtils' locale and
 * currency. Every number format shares one symbols instance whose grouping separator is the hair
 * space that the patterns also use. The money patterns put a hair space and a word joiner before
 * the currency sign, so the amount and the sign are not split across lines. The signed variants
 * add a plus to non-negative values. The date formatters use the same locale, so month names come
 * out localized.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class Formats {
    public static final DateTimeFormatter dateFormat;
    public static final DateTimeFormatter dayMonthTimeFormat;
    public static final DecimalFormat decimalFormat;
    public static final DateTimeFormatter fullDateTimeFormat;
    public static final DecimalFormat integerFormat;
    public static final DateTimeFormatter longDateFormat;
    public static final DateTimeFormatter longDateFormatAlt;
    public static final DecimalFormat moneyFormat;
    public static final DecimalFormat moneyRoundedFormat;
    public static final DecimalFormatSymbols symbols;
    public static final DecimalFormat signedMoneyFormat;
    public static final DecimalFormat signedMoneyRoundedFormat;
    public static final DecimalFormat signedDecimalFormat;
    public static final DecimalFormat signedIntegerFormat;
    public static final DateTimeFormatter shortDateFormat;
    public static final DateTimeFormatter timeFormat;

    static {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(AppFormatUtils.RU_LOCALE);
        decimalFormatSymbols.setCurrency(AppFormatUtils.RUB_CURRENCY);
        decimalFormatSymbols.setGroupingSeparator((char) 8202);
        // The monetary setter is missing on older runtimes, and catching Throwable,
        // NoSuchMethodError included, lets class init go on with their default separator.
        try {
            decimalFormatSymbols.setMonetaryGroupingSeparator((char) 8202);
        } catch (Throwable unused) {
        }
        symbols = decimalFormatSymbols;
        // Example: 1234.5 gives 1, hair space, 234, the locale's decimal separator, 50, then hair
        // space, word joiner and the currency symbol.
        moneyFormat = new DecimalFormat("#,##0.00\u200a\u2060¤", decimalFormatSymbols);
        DecimalFormat decimalFormat1 = new DecimalFormat("#,##0\u200a\u2060¤", decimalFormatSymbols);
        // With the maximum fraction digits at zero, 1234.56 rounds under DecimalFormat's default
        // HALF_EVEN and shows as 1 235.
        decimalFormat1.setMaximumFractionDigits(0);
        moneyRoundedFormat = decimalFormat1;
        DecimalFormat decimalFormat2 = new DecimalFormat("#,##0.00\u200a\u2060¤", decimalFormatSymbols);
        // DecimalFormat treats 0.0 as positive, so zero also gets the plus; negatives keep the
        // locale's minus.
        decimalFormat2.setPositivePrefix("+");
        signedMoneyFormat = decimalFormat2;
        DecimalFormat decimalFormat3 = new DecimalFormat("#,##0\u200a\u2060¤", decimalFormatSymbols);
        decimalFormat3.setPositivePrefix("+");
        decimalFormat3.setMaximumFractionDigits(0);
        signedMoneyRoundedFormat = decimalFormat3;
        decimalFormat = new DecimalFormat("#,##0.00", decimalFormatSymbols);
        integerFormat = new DecimalFormat("#,##0", decimalFormatSymbols);
        // The locals are reused for new instances, and the objects built earlier stay in their
        // money fields, unchanged.
        decimalFormat2 = new DecimalFormat("#,##0.00", decimalFormatSymbols);
        decimalFormat2.setPositivePrefix("+");
        signedDecimalFormat = decimalFormat2;
        decimalFormat3 = new DecimalFormat("#,##0", decimalFormatSymbols);
        decimalFormat3.setMaximumFractionDigits(0);
        decimalFormat3.setPositivePrefix("+");
        signedIntegerFormat = decimalFormat3;
        Locale locale = AppFormatUtils.RU_LOCALE;
        // HH is the 24-hour clock, so 21:05 shows as 21:05 and not as 09:05.
        timeFormat = DateTimeFormatter.ofPattern("HH:mm", locale);
        shortDateFormat = DateTimeFormatter.ofPattern("dd.MM.yy", locale);
        dateFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy", locale);
        longDateFormat = DateTimeFormatter.ofPattern("dd MMMM yyyy", locale);
        // longDateFormat and longDateFormatAlt are separate instances built from the same pattern
        // and locale.
        longDateFormatAlt = DateTimeFormatter.ofPattern("dd MMMM yyyy", locale);
        dayMonthTimeFormat = DateTimeFormatter.ofPattern("dd MMMM HH:mm", locale);
        fullDateTimeFormat = DateTimeFormatter.ofPattern("dd MMMM yyyy HH:mm", locale);
    }
}
