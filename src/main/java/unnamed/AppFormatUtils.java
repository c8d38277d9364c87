/*
 * Static helpers that turn app data into display text and prepare UI objects. They cover delivery
 * and calendar dates, product dosage and producer lines, money amounts, masked digit input and
 * random hex tokens, plus reflective lookup of view-binding inflate and bind methods and a few
 * platform checks. The class holds no state apart from RUB_CURRENCY and RU_LOCALE, which the
 * static initializer fixes once; RU_LOCALE drives date formatting. Some helpers build on others:
 * deliveryDateStringDefault goes through deliveryDateString, which resolves the Text from
 * deliveryDateText; inflateLayout relies on getInflateMethod; and formatFloatRange falls back to
 * formatNumber.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import ru.talvira.app.R;
import ru.talvira.app.service.ServicesUtilsKt;
import ru.talvira.app.utils.Format;
import kotlin.random.Random;
import kotlin.collections.IntIterator;
import kotlin.collections.ArraysKt;
import kotlin.ResultKt;
import kotlin.Result;
import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiProduct;
import ru.talvira.api.model.ApiProductOrder;
import ru.talvira.api.model.ApiProductSummary;
import ru.talvira.app.model.local.DeliveryDate;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.local.TextFactory;

public abstract class AppFormatUtils {
    /**
     * Assigned in the static initializer from the ISO 4217 code RUB.
     */
    public static final Currency RUB_CURRENCY;
    /**
     * Russian language with the Russia region, so DateTimeFormatter uses Russian month and day
     * names in formatDeliveryDate.
     */
    public static final Locale RU_LOCALE;

    /**
     * Reads text size, style and font family from a style resource and returns an anti-aliased
     * Paint that uses them.
     */
    public static final Paint createTextPaint(int styleRes, Context context) {
        // Dereferencing context makes a null argument fail here with NullPointerException, before
        // any resource work.
        context.getClass();
        // The indexes used below follow this array: 0 is textSize, 1 is textStyle and 2 is
        // fontFamily.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleRes,
                new int[]{android.R.attr.textSize, android.R.attr.textStyle, android.R.attr.fontFamily});
        try {
            Paint paint = new Paint();
            // A missing textStyle defaults to 0, the normal style.
            int textStyle = obtainStyledAttributes.getInt(1, 0);
            // Text size is mandatory: without it the method throws, and the finally block still
            // recycles the array.
            if (!obtainStyledAttributes.hasValue(0)) {
                throw new IllegalArgumentException("Attribute not defined in set.");
            }
            paint.setTextSize(obtainStyledAttributes.getDimension(0, 0.0f));
            // A missing fontFamily makes getString return null, and Typeface.create then falls
            // back to the default family in the given style.
            paint.setTypeface(Typeface.create(obtainStyledAttributes.getString(2), textStyle));
            paint.setAntiAlias(true);
            return paint;
        } finally {
            // A TypedArray must be recycled after use, so this runs on both the return path and
            // the throw path.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Chooses the Text by DeliveryDate subtype. A DateOnly value shows its date string directly.
     * ExactTime and TimeRange first build a time Text and then, unless it is suppressed, wrap it
     * in a long or short date resource. Any other subtype gives null.
     */
    public static final Text deliveryDateText(DeliveryDate deliveryDate, boolean longFormat, boolean omitToday) {
        Text resource;
        int i;
        Object[] objArr;
        if (deliveryDate instanceof DeliveryDate.DateOnly) {
            // The date string is shown as given, with no resource formatting.
            return TextFactory.direct(((DeliveryDate.DateOnly) deliveryDate).getDate());
        }
        if (deliveryDate instanceof DeliveryDate.ExactTime) {
            // At first resource holds only the time; it is returned as is when omitToday applies
            // and the date matches the fixed string, compared ignoring case.
            resource = TextFactory.resource(R.string.delivery_time_exact, ((DeliveryDate.ExactTime) deliveryDate).getTime());
            // Only the time is shown when the date reads "today"
            if (!(omitToday && kotlin.text.StringsKt.equals(((DeliveryDate.ExactTime) deliveryDate).getDate(), "\u0421\u0435\u0433\u043e\u0434\u043d\u044f", true))) {
                // Both branches pass the same date and time arguments; only the chosen string
                // resource differs.
                if (longFormat) {
                    i = R.string.delivery_date_long;
                    objArr = new Object[]{((DeliveryDate.ExactTime) deliveryDate).getDate(), resource};
                } else {
                    i = R.string.delivery_date_short;
                    objArr = new Object[]{((DeliveryDate.ExactTime) deliveryDate).getDate(), resource};
                }
                // The time Text built above becomes the second format argument, so the result
                // nests the time inside the date wording.
                resource = TextFactory.resource(i, objArr);
            }
        } else if (deliveryDate instanceof DeliveryDate.TimeRange) {
            // Same flow as ExactTime, except that the inner Text formats the start and end of the
            // time range.
            resource = TextFactory.resource(R.string.delivery_time_range, ((DeliveryDate.TimeRange) deliveryDate).getTimeFrom(), ((DeliveryDate.TimeRange) deliveryDate).getTimeTo());
            if (!(omitToday && kotlin.text.StringsKt.equals(((DeliveryDate.TimeRange) deliveryDate).getDate(), "\u0421\u0435\u0433\u043e\u0434\u043d\u044f", true))) {
                if (longFormat) {
                    i = R.string.delivery_date_long;
                    objArr = new Object[]{((DeliveryDate.TimeRange) deliveryDate).getDate(), resource};
                } else {
                    i = R.string.delivery_date_short;
                    objArr = new Object[]{((DeliveryDate.TimeRange) deliveryDate).getDate(), resource};
                }
                resource = TextFactory.resource(i, objArr);
            }
        } else {
            // Every other subtype is reported and yields null, so deliveryDateString throws
            // NullPointerException when it calls getText on the result.
            ErrorReporter.report();
            return null;
        }
        return resource;
    }

    public static final String deliveryDateString(Context context, DeliveryDate deliveryDate, boolean longFormat, boolean omitToday) {
        context.getClass();
        // The Text only becomes a string here, resolved against the caller's context resources.
        return deliveryDateText(deliveryDate, longFormat, omitToday).getText(context).toString();
    }

    public static String deliveryDateStringDefault(Context context, DeliveryDate deliveryDate, int defaultsMask) {
        // Bit value 2 of defaultsMask selects the short format, and omitToday is always false. For
        // example, a mask of 0 gives the long format, while 2 or 3 give the short one.
        return deliveryDateString(context, deliveryDate, (defaultsMask & 2) == 0, false);
    }

    /**
     * Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) through
     * reflection and returns the binding. Any failure is logged under the tag "Util" and then
     * rethrown by throwOnFailure.
     */
    public static final LayoutBinding inflateLayout(LayoutInflater layoutInflater, final Class cls) {
        Object result;
        layoutInflater.getClass();
        cls.getClass();
        try {
            ResultCompanion companion = ResultValue.Companion;
            // The receiver is null because inflate is static, and passing a null parent with false
            // leaves the view unattached. The cast sits inside the try, so a wrong return type
            // also ends up as a Failure.
            result = (LayoutBinding) getInflateMethod(cls).invoke(null, layoutInflater, null, Boolean.FALSE);
        } catch (Throwable th) {
            ResultCompanion companion = ResultValue.Companion;
            result = new Result.Failure(th);
        }
        // Logging comes before throwOnFailure, so the cause reaches logcat and Sentry even though
        // the caller still receives the exception.
        Throwable failure = ResultValue.exceptionOrNull(result);
        if (failure != null) {
            io.sentry.android.core.SentryLogcatAdapter.e("Util", "Failed to initialize layout", failure);
        }
        ResultKt.throwOnFailure(result);
        return (LayoutBinding) result;
    }

    /**
     * getDeclaredMethod matches only methods declared on cls itself, with exactly these parameter
     * types. Because inflateLayout calls this inside its own try, a lookup failure is logged here
     * and again there before it propagates.
     */
    public static final Method getInflateMethod(final Class cls) {
        cls.getClass();
        Object result;
        try {
            ResultCompanion companion = ResultValue.Companion;
            result = cls.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, Boolean.TYPE);
        } catch (Throwable th) {
            ResultCompanion companion = ResultValue.Companion;
            result = new Result.Failure(th);
        }
        Throwable failure = ResultValue.exceptionOrNull(result);
        if (failure != null) {
            io.sentry.android.core.SentryLogcatAdapter.e("Util", "Failed to initialize layout", failure);
        }
        ResultKt.throwOnFailure(result);
        return (Method) result;
    }

    /**
     * Same log-then-rethrow lookup as getInflateMethod, for a declared bind(View) method.
     */
    public static final Method getBindMethod(final Class cls) {
        cls.getClass();
        Object result;
        try {
            ResultCompanion companion = ResultValue.Companion;
            result = cls.getDeclaredMethod("bind", View.class);
        } catch (Throwable th) {
            ResultCompanion companion = ResultValue.Companion;
            result = new Result.Failure(th);
        }
        Throwable failure = ResultValue.exceptionOrNull(result);
        if (failure != null) {
            io.sentry.android.core.SentryLogcatAdapter.e("Util", "Failed to initialize layout", failure);
        }
        ResultKt.throwOnFailure(result);
        return (Method) result;
    }

    /**
     * Formats date against today, with a pattern that depends on whether
     * both fall in the same year. The same day and the next day get wrapping resources, and any
     * other date, earlier ones included, returns bare.
     */
    public static final String formatDeliveryDate(LocalDate date, LocalDate today, Context context) {
        String format;
        date.getClass();
        context.getClass();
        today.getClass();
        // The pattern resource depends on whether date and today share a year, and both branches
        // below format with RU_LOCALE.
        String string = context.getString(date.getYear() == today.getYear() ? R.string.date_pattern_current_year : R.string.date_pattern_other_year);
        if (date.getYear() == today.getYear()) {
            format = date.format(DateTimeFormatter.ofPattern(string, RU_LOCALE));
            format.getClass();
        } else {
            format = date.format(DateTimeFormatter.ofPattern(string, RU_LOCALE));
            format.getClass();
        }
        // Equality takes priority, so a date equal to today never reaches the tomorrow check.
        if (today.equals(date)) {
            String string2 = context.getString(R.string.date_today, format);
            string2.getClass();
            return string2;
        } else if (ChronoUnit.DAYS.between(today, date) == 1L) {
            // Reached when DAYS.between(today, date) is exactly 1. A date before today gives a
            // negative count and falls through to the bare format.
            String string3 = context.getString(R.string.date_tomorrow, format);
            string3.getClass();
            return string3;
        } else {
            format.getClass();
            return format;
        }
    }

    /**
     * Six fields in fixed order, keeping only the non-blank ones. The three dosage
     * variants share this order, so their lines read alike across models.
     */
    public static final String productDosageLine(ApiProduct apiProduct) {
        apiProduct.getClass();
        ArrayList arrayList = new ArrayList();
        // The array fixes the field order, and only non-blank entries reach the list.
        for (Object part : ArraysKt.asList(new String[]{apiProduct.getDose(), apiProduct.getDosageFormSize(), apiProduct.getDosage(), apiProduct.getDfc(), apiProduct.getPackDosage(), apiProduct.getAmountText()})) {
            if (!StringsKt.isBlank((String) part)) {
                arrayList.add(part);
            }
        }
        // A limit of -1 means no truncation, so "..." is never appended, and an empty list yields
        // "". For example, only dose "10 mg" and amount "30 pcs" give "10 mg, 30 pcs".
        return CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
    }

    /**
     * ApiProductSummary counterpart of productDosageLine, with the same six fields, order and
     * separator.
     */
    public static final String summaryDosageLine(ApiProductSummary apiProductSummary) {
        apiProductSummary.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object part : ArraysKt.asList(new String[]{apiProductSummary.getDose(), apiProductSummary.getDosageFormSize(), apiProductSummary.getDosage(), apiProductSummary.getDfc(), apiProductSummary.getPackDosage(), apiProductSummary.getAmountText()})) {
            if (!StringsKt.isBlank((String) part)) {
                arrayList.add(part);
            }
        }
        return CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
    }

    /**
     * ApiProductOrder counterpart of productDosageLine, with the same six fields, order and
     * separator.
     */
    public static final String orderDosageLine(ApiProductOrder apiProductOrder) {
        apiProductOrder.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object part : ArraysKt.asList(new String[]{apiProductOrder.getDose(), apiProductOrder.getDosageFormSize(), apiProductOrder.getDosage(), apiProductOrder.getDfc(), apiProductOrder.getPackDosage(), apiProductOrder.getAmountText()})) {
            if (!StringsKt.isBlank((String) part)) {
                arrayList.add(part);
            }
        }
        return CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
    }

    /**
     * Joins producer and country with ", ", skipping blanks. Unlike the dosage lines, it returns
     * null rather than "" when both are blank.
     */
    public static final String productProducerCountry(ApiProduct apiProduct) {
        apiProduct.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object part : ArraysKt.asList(new String[]{apiProduct.getProducer(), apiProduct.getCountry()})) {
            if (!StringsKt.isBlank((String) part)) {
                arrayList.add(part);
            }
        }
        // An empty list means neither part had text, and the caller gets null.
        if (!arrayList.isEmpty()) {
            return CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
        }
        return null;
    }

    /**
     * ApiProductSummary counterpart of productProducerCountry, with the same null result when both
     * fields are blank.
     */
    public static final String summaryProducerCountry(ApiProductSummary apiProductSummary) {
        apiProductSummary.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object part : ArraysKt.asList(new String[]{apiProductSummary.getProducer(), apiProductSummary.getCountry()})) {
            if (!StringsKt.isBlank((String) part)) {
                arrayList.add(part);
            }
        }
        if (!arrayList.isEmpty()) {
            return CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
        }
        return null;
    }

    /**
     * ApiProductOrder counterpart of productProducerCountry, with the same null result when both
     * fields are blank.
     */
    public static final String orderProducerCountry(ApiProductOrder apiProductOrder) {
        apiProductOrder.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object part : ArraysKt.asList(new String[]{apiProductOrder.getProducer(), apiProductOrder.getCountry()})) {
            if (!StringsKt.isBlank((String) part)) {
                arrayList.add(part);
            }
        }
        if (!arrayList.isEmpty()) {
            return CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
        }
        return null;
    }

    public static final boolean canScheduleExactAlarms(AlarmManager alarmManager) {
        // AlarmManager.canScheduleExactAlarms exists only from API 31, and earlier versions need
        // no permission check, so they get true.
        if (Build.VERSION.SDK_INT >= 31) {
            return alarmManager.canScheduleExactAlarms();
        }
        return true;
    }

    /**
     * Walks the view tree depth first and appends every descendant that matches viewPredicate to
     * arrayList; the root viewGroup itself is never tested. A child's matching descendants are
     * added before the child, so for children A (holding a1) and B the order is a1, A, B.
     */
    public static final void collectChildViews(ViewGroup viewGroup, ArrayList arrayList, Function1 viewPredicate) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                collectChildViews((ViewGroup) childAt, arrayList, viewPredicate);
            }
            // The predicate must return a Boolean, because the result is cast before it is
            // unboxed.
            if (((Boolean) viewPredicate.invoke(childAt)).booleanValue()) {
                arrayList.add(childAt);
            }
        }
    }

    /**
     * When prefix is non-null and editable starts with it, its first prefix.length() characters are skipped.
     * Only digits are kept, and Character.isDigit also accepts non-ASCII digits.
     */
    public static final String digitsAfterPrefix(Editable editable, String prefix) {
        int i;
        editable.getClass();
        // The match is case-sensitive. For example, "+7 (912)" with prefix "+7" starts scanning at
        // index 2 and returns "912".
        if (prefix != null && StringsKt.startsWith(editable, (CharSequence) prefix, false)) {
            i = prefix.length();
        } else {
            i = 0;
        }
        StringBuilder sb = new StringBuilder();
        while (i < editable.length()) {
            if (Character.isDigit(editable.charAt(i))) {
                sb.append(editable.charAt(i));
            }
            i++;
        }
        return sb.toString();
    }

    public static final String formatNumber(final Context context, final Number number, final int formatRes) {
        context.getClass();
        DecimalFormatSymbols decimalFormatSymbols = Formats.symbols;
        // The number is money-formatted without the flag option and inserted as the single
        // argument of formatRes.
        String string = context.getString(formatRes, Format.Companion.formatMoney(number, false));
        string.getClass();
        return string;
    }

    public static final String formatNumberRange(final Context context, final Number number, final Number number2, final int formatRes) {
        context.getClass();
        DecimalFormatSymbols decimalFormatSymbols = Formats.symbols;
        // Both bounds are money-formatted in the same way and passed to formatRes in order, lower
        // first.
        String string = context.getString(formatRes, Format.Companion.formatMoney(number, false), Format.Companion.formatMoney(number2, false));
        string.getClass();
        return string;
    }

    /**
     * Returns a context whose resources resolve in Russian, leaving the original context
     * untouched.
     */
    public static Context withRussianLocale(Context context) {
        context.getClass();
        // Language only, with no region, unlike RU_LOCALE.
        Locale locale = new Locale("ru");
        // Copying the configuration keeps setLocale from changing the source context's own
        // Configuration.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        Object createConfigurationContext = context.createConfigurationContext(configuration);
        createConfigurationContext.getClass();
        return (Context) createConfigurationContext;
    }

    // Each '#' in the mask takes the next input character; output stops once the input is used up
    public static final StringBuilder applyDigitMask(String input, String mask, String prefix) {
        input.getClass();
        mask.getClass();
        StringBuilder sb = new StringBuilder();
        // The prefix is written before any mask character, and a null prefix appends the text
        // "null".
        sb.append(prefix);
        int i = 0;
        for (int i2 = 0; i2 < mask.length(); i2++) {
            char charAt = mask.charAt(i2);
            // Literal mask characters are also emitted only while input remains. For example,
            // input "9121234567", mask "(###) ###-##-##" and prefix "+7 " give "+7 (912)
            // 123-45-67", while input "912" stops at "+7 (912".
            if (i < input.length()) {
                if (charAt == '#') {
                    charAt = input.charAt(i);
                    i++;
                }
                sb.append(charAt);
            }
        }
        return sb;
    }

    /**
     * When the two prices differ, the result is a "from" price using f. When they are equal, a
     * non-positive value shows as unavailable, and a positive one shows as a bare money amount.
     * For example, 100 and 250 give price_from(100), and 0 with 0 gives price_unavailable.
     */
    public static final String formatFloatRange(Context context, final Float f, final Float f2) {
        context.getClass();
        // Float.equals compares bit patterns, so a null f2 always counts as different, and 0.0 and
        // -0.0 count as different too.
        if (!f.equals(f2)) {
            return formatNumber(context, f, R.string.price_from);
        }
        // The negated test also sends NaN to the unavailable text.
        if (!(f.doubleValue() > 0.0d)) {
            String string = context.getString(R.string.price_unavailable);
            string.getClass();
            return string;
        }
        DecimalFormatSymbols decimalFormatSymbols = Formats.symbols;
        return Format.Companion.formatMoney(f, false);
    }

    /**
     * Draws 16 values, each 0 to 255 because the nextInt bound is exclusive, as two uppercase hex
     * digits each (the same as UtilKt.randomHex(16)).
     */
    public static final String randomToken() {
        IntRange intRange = new IntRange(1, 16);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        IntIterator it = intRange.iterator();
        while (it.hasNext()) {
            // Each value drawn from the range is discarded; the range only counts 16 draws.
            it.nextInt();
            arrayList.add(Integer.valueOf(Random.Default.nextInt(256)));
        }
        // "%02X" zero-pads, for example 10 becomes "0A", so the token is always 32 characters
        // long.
        return CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", (Function1<Object, CharSequence>) b -> String.format("%02X", b));
    }

    public static final ZonedDateTime toUtc(ZonedDateTime zonedDateTime) {
        zonedDateTime.getClass();
        // The instant stays the same and only the zone changes, so 15:00 at +03:00 becomes 12:00Z.
        Object withZoneSameInstant = zonedDateTime.withZoneSameInstant(ZoneOffset.UTC);
        withZoneSameInstant.getClass();
        return (ZonedDateTime) withZoneSameInstant;
    }

    // True when Google Play services are available and newer than version 10.2
    public static final boolean hasRecentPlayServices(Context context) {
        context.getClass();
        // Without available services the package lookup is skipped entirely.
        boolean available = ServicesUtilsKt.isPlayServicesAvailable(context);
        if (!available) {
            return false;
        }
        Object result;
        try {
            ResultCompanion companion = ResultValue.Companion;
            // API 33 added the PackageInfoFlags overload, and older versions take the int flags
            // form.
            String versionName = (Build.VERSION.SDK_INT < 33
                    ? context.getPackageManager().getPackageInfo("com.google.android.gms", 0)
                    : context.getPackageManager()
                    .getPackageInfo("com.google.android.gms", PackageManager.PackageInfoFlags.of(0L))).versionName;
            // A null versionName counts as false, and String.compareTo orders the two version
            // names lexicographically.
            result = versionName != null && versionName.compareTo("10.2") > 0;
        } catch (Throwable th) {
            ResultCompanion companion = ResultValue.Companion;
            result = new Result.Failure(th);
        }
        // Any failure, including the package not being installed, maps to false instead of
        // throwing.
        return (Boolean) (ResultValue.exceptionOrNull(result) != null ? Boolean.FALSE : result);
    }

    static {
        Object currency = Currency.getInstance("RUB");
        currency.getClass();
        RUB_CURRENCY = (Currency) currency;
        RU_LOCALE = new Locale("ru", "RU");
    }
}
