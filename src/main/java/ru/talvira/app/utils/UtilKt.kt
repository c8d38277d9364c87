/*
 * Top-level Android helpers that turn prices, phone digits, dates and product fields into display
 * text, create ViewBinding objects through reflection, find views by tag and send events to
 * Sentry. The reflective helpers share one pattern: look up the generated static `bind` or
 * `inflate` method, log any failure through SentryLogcatAdapter, then rethrow, so callers still
 * get the exception. Price display passes from formatProductPrice to formatPriceOrRange to
 * formatPrice, and each number goes through Format.formatNumber. The date helpers pick a pattern
 * by comparing the value with a given or current date.
 */
package ru.talvira.app.utils

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.res.getDimensionOrThrow
import androidx.viewbinding.ViewBinding

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.protocol.Message

import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Currency
import java.util.Date
import java.util.Locale

import kotlin.random.Random

import ru.talvira.api.model.DeliveryDatable
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.R
import ru.talvira.app.api.isDeliveryTimeUnspecified
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.service.isPlayServicesAvailable
import ru.talvira.app.storage.LocalData

val rubleCurrency: Currency = Currency.getInstance("RUB")

val russianLocale: Locale = Locale("ru", "RU")

fun formatPriceOrRange(
    ctx: Context,
    priceMin: Number,
    priceMax: Number
): String {
    // priceMax is used only in this comparison. For a range of 100 to 150 the result is the
    // price_from string built with 100.
    return when {
        priceMin != priceMax -> formatPrice(ctx, priceMin, R.string.price_from)
        // Equal prices above zero come back as the bare formatted number, with no resource string
        // around it. Equal prices of zero or below fall to price_unavailable.
        priceMin.toDouble() > 0 -> Format.formatNumber(priceMin)
        else -> ctx.getString(R.string.price_unavailable)
    }
}

/**
 * Each of `length` random values in 0..255 becomes two uppercase hex characters, so length 3 gives
 * 6 characters. Zero or a negative length gives an empty string.
 */
fun randomHex(length: Int): String =
    (1..length).map { Random.nextInt(256) }.joinToString("") { String.format("%02X", it) }

fun ZonedDateTime.toUtc(): ZonedDateTime = withZoneSameInstant(ZoneOffset.UTC)

/**
 * getDeclaredMethod throws when the class has no `bind(View)` method. The failure is logged and
 * then rethrown by getOrThrow.
 */
fun findBindMethod(viewBindingClass: Class<*>): Method =
    runCatching { viewBindingClass.getDeclaredMethod("bind", View::class.java) }
        .onFailure { SentryLogcatAdapter.e("Util", "Failed to initialize layout", it) }
        .getOrThrow()

fun findInflateMethod(viewBindingClass: Class<*>): Method =
    runCatching {
        viewBindingClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
    }
        .onFailure { SentryLogcatAdapter.e("Util", "Failed to initialize layout", it) }
        .getOrThrow()

/**
 * Matches are exact String tags only, and the receiver group itself is never tested.
 */
fun ViewGroup.findViewsByTags(vararg tags: String): ArrayList<View> {
    val result = ArrayList<View>()
    val tagSet = setOf(*tags)
    collectViewsBy(this, result) {
        val viewTag = tag
        viewTag is String && tagSet.contains(viewTag)
    }
    return result
}

fun <VB : ViewBinding> LayoutInflater.inflate(viewBindingClass: Class<VB>): VB =
    runCatching {
        // The method is static, so the receiver is null. A null parent and `false` leave the
        // inflated root unattached.
        @Suppress("UNCHECKED_CAST")
        findInflateMethod(viewBindingClass).invoke(null, this, null, false) as VB
    }
        .onFailure { SentryLogcatAdapter.e("Util", "Failed to initialize layout", it) }
        .getOrThrow()

// Requires Google Play services newer than 10.2
fun isPlayServicesUpToDate(context: Context): Boolean {
    // The package lookup below runs only when isPlayServicesAvailable reports true.
    if (!context.isPlayServicesAvailable()) {
        return false
    }
    // Any exception, such as the package not being installed, produces false.
    return runCatching {
        // The PackageInfoFlags overload exists only from API 33. Older versions take int flags.
        val packageInfo = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo("com.google.android.gms", 0)
        } else {
            context.packageManager.getPackageInfo(
                "com.google.android.gms",
                PackageManager.PackageInfoFlags.of(0L)
            )
        }
        val versionName = packageInfo.versionName
        // Version names are compared as strings, one character at a time, not as numbers.
        versionName != null && versionName > "10.2"
    }.getOrDefault(false)
}

/**
 * Returns the same intent so the call can wrap an expression. A null intent gives null, and when
 * isDebug() is false nothing is logged.
 */
fun logIntent(tag: String, prefix: String, intent: Intent?): Intent? {
    if (intent == null) {
        return null
    }
    if (!isDebug()) {
        return intent
    }
    val extras = intent.extras
    // With no extras, extrasText is null and the log line ends in "{null}".
    val extrasText = extras?.keySet()?.joinToString { key -> "$key = ${extras.get(key)?.toString()}" }
    Log.i(tag, "[APP-INTENT] $prefix: $intent {$extrasText}")
    return intent
}

/**
 * When the two values are equal, `a` is returned.
 */
fun <T : Comparable<T>> smallerOf(a: T, b: T): T = if (a > b) b else a

fun createTextPaint(
    context: Context,
    @StyleRes textStyleResId: Int
): Paint {
    // Results are read by index in the order of this array: 0 is textSize, 1 is textStyle and 2 is
    // fontFamily.
    val a = context.obtainStyledAttributes(textStyleResId, intArrayOf(
        android.R.attr.textSize, android.R.attr.textStyle, android.R.attr.fontFamily
    ))
    return try {
        val style = a.getInt(1, 0)
        Paint().apply {
            // Throws if the style defines no textSize. The finally block still recycles the array.
            textSize = a.getDimensionOrThrow(0)
            // A missing textStyle gives 0, the normal style, and a missing fontFamily passes null
            // to Typeface.create.
            typeface = Typeface.create(a.getString(2), style)
        }
    } finally {
        a.recycle()
    }
}

fun AppScreen<*>.formatDeliveryDate(date: DeliveryDatable, twoLines: Boolean = false): String? {
    // With no time given, only deliveryDateText is returned, and it can be null.
    if (date.isDeliveryTimeUnspecified()) {
        return date.deliveryDateText
    }
    // When the start and end times are the same, the exact-time string is always joined with a
    // space, even if twoLines is set.
    if (date.deliveryTimeTo == date.deliveryTimeFrom) {
        val time = requireContext().getString(R.string.delivery_time_exact, date.deliveryTimeFrom)
        return "${date.deliveryDateText} $time"
    }
    val separator = if (twoLines) "\n" else " "
    val time = requireContext().getString(
        R.string.delivery_time_range,
        date.deliveryTimeFrom,
        date.deliveryTimeTo
    )
    return "${date.deliveryDateText}$separator$time"
}

// Formats the date, marking today and tomorrow relative to now
fun LocalDate.toDayText(context: Context, now: LocalDate): String {
    val patternResId = if (year == now.year) R.string.date_pattern_current_year else R.string.date_pattern_other_year
    // Converts the start of this day in the system time zone to a Date, because SimpleDateFormat
    // formats Date objects.
    val date = Date(atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
    val text = SimpleDateFormat(context.getString(patternResId), russianLocale).format(date)
    return when {
        now == this -> context.getString(R.string.date_today, text)
        // Only a date exactly one day after now is marked as tomorrow. Past or later dates get the
        // plain text.
        ChronoUnit.DAYS.between(now, this) == 1L -> context.getString(R.string.date_tomorrow, text)
        else -> text
    }
}

/**
 * Same steps as inflate, but binds a view that already exists through the static `bind(View)`
 * method.
 */
fun <VB : ViewBinding> View.attachViewBinder(viewBindingClass: Class<VB>): VB =
    runCatching {
        @Suppress("UNCHECKED_CAST")
        findBindMethod(viewBindingClass).invoke(null, this) as VB
    }
        .onFailure { SentryLogcatAdapter.e("Util", "Failed to initialize layout", it) }
        .getOrThrow()

/**
 * Null and blank fields are dropped and the rest are joined with ", ". If every field is empty,
 * the result is "".
 */
fun productDetails(productInfo: ProductSummary): String =
    listOfNotNull(
        productInfo.dose,
        productInfo.dosageFormSize,
        productInfo.dosage,
        productInfo.dfc,
        productInfo.packDosage,
        productInfo.amountText
    ).filter { it.isNotBlank() }.joinToString()

/**
 * Returns null instead of an empty string when neither producer nor country has text.
 */
fun producerInfo(productInfo: ProductSummary): String? {
    val parts = listOfNotNull(productInfo.producer, productInfo.country).filter { it.isNotBlank() }
    return if (parts.isNotEmpty()) parts.joinToString() else null
}

/**
 * The same fields as productDetails, with the title in front.
 */
fun productFullTitle(productInfo: ProductSummary): String =
    listOfNotNull(
        productInfo.title,
        productInfo.dose,
        productInfo.dosageFormSize,
        productInfo.dosage,
        productInfo.dfc,
        productInfo.packDosage,
        productInfo.amountText
    ).filter { it.isNotBlank() }.joinToString()

/**
 * The path is appended directly, with no separator added.
 */
fun siteUrl(absolutePath: String): String = "https://pharmacy.example$absolutePath"

fun reportToSentry(
    it: Throwable,
    text: String? = it.message,
    sentryLevel: SentryLevel = SentryLevel.ERROR
) {
    // The message text defaults to the throwable's message and may be null. The environment is
    // always "Release".
    val event = SentryEvent()
    val message = Message()
    message.message = text
    event.message = message
    event.level = sentryLevel
    event.throwable = it
    event.environment = "Release"
    Sentry.captureEvent(event)
}

fun reportWarning(messageText: String, vararg args: Any?) {
    reportWarningWithThrowable(null, messageText, *args)
}

fun reportWarningWithThrowable(thr: Throwable?, messageText: String, vararg args: Any?) {
    val event = SentryEvent()
    event.level = SentryLevel.WARNING
    event.throwable = thr
    val message = Message()
    message.message = messageText
    // Each argument is turned into a string, so a null argument becomes "null".
    message.params = args.map { it.toString() }
    event.message = message
    event.environment = "Release"
    Sentry.captureEvent(event)
}

fun AlarmManager.canScheduleExactAlarmsCompat(): Boolean {
    // Below API 31 this always returns true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        return canScheduleExactAlarms()
    }
    return true
}

fun ProductSummary.isSaved(localData: LocalData): Boolean =
    localData.favoriteProductIds.contains(productId)

/**
 * A group's descendants are added before the group itself, giving depth-first order.
 */
private fun collectViewsBy(root: ViewGroup, result: MutableList<View>, filter: View.() -> Boolean) {
    for (i in 0 until root.childCount) {
        val child = root.getChildAt(i)
        if (child is ViewGroup) {
            collectViewsBy(child, result, filter)
        }
        if (child.filter()) {
            result.add(child)
        }
    }
}

// Keeps only the digits that follow the optional prefix
fun extractDigits(s: Editable, prefix: String?): String {
    var i = 0
    // The prefix is skipped only when the text starts with it. With prefix "+7", "+7 (912) 345"
    // gives "912345". Without a match, the prefix's own digits are kept, so "8 912" gives "8912".
    if (prefix != null && s.startsWith(prefix)) {
        i = prefix.length
    }
    val builder = StringBuilder()
    while (i < s.length) {
        if (Character.isDigit(s[i])) {
            builder.append(s[i])
        }
        i++
    }
    return builder.toString()
}

fun localizedContext(ctx: Context, language: String = "ru"): Context {
    val locale = Locale(language)
    // The configuration is copied, so ctx keeps its own locale and only the returned context uses
    // the new language tag. No country is set.
    val configuration = Configuration(ctx.resources.configuration)
    configuration.setLocale(locale)
    return ctx.createConfigurationContext(configuration)
}

fun ZonedDateTime.toDisplayText(zoneId: ZoneId): String {
    val now = ZonedDateTime.now(zoneId)
    val local = withZoneSameInstant(zoneId)
    // A different year gives the long date. The same year but a different day gives the long date
    // and time. The same day gives only the time.
    val formatter = when {
        now.year != local.year -> Format.longDateFormatter
        now.dayOfYear != local.dayOfYear -> Format.longDateTimeFormatter
        else -> Format.timeFormatter
    }
    return formatter.format(local)
}

fun formatProductPrice(ctx: Context, price: Float, inexactPrice: Boolean): String {
    return if (price == 0f) {
        ctx.getString(R.string.price_not_set)
    } else {
        // For an inexact price the maximum becomes price + 1, so the two values differ and the
        // "from" text is shown. For example, 250 gives price_from with 250.
        formatPriceOrRange(ctx, price, if (inexactPrice) 1 + price else price)
    }
}

// Fills '#' placeholders of the format with digits until the digits run out
fun formatPhone(
    phoneDigits: CharSequence,
    formatString: String = "(###) ###-##-##",
    prefix: String = ""
): CharSequence {
    val builder = StringBuilder()
    builder.append(prefix)
    var digitIndex = 0
    // Output stops once the digits run out, so literal characters after the last digit are
    // dropped. With "91234" the default format gives "(912) 34". Digits beyond the last '#' are
    // ignored, and empty input returns only the prefix.
    for (formatChar in formatString) {
        if (digitIndex < phoneDigits.length) {
            var char = formatChar
            if (char == '#') {
                char = phoneDigits[digitIndex]
                digitIndex++
            }
            builder.append(char)
        }
    }
    // The StringBuilder itself is returned as the CharSequence.
    return builder
}

fun formatPrice(
    ctx: Context,
    price: Number,
    @StringRes formatResId: Int
): String {
    return ctx.getString(formatResId, Format.formatNumber(price))
}

fun formatPriceRange(
    ctx: Context,
    priceMin: Number,
    priceMax: Number,
    @StringRes rangeStrId: Int = R.string.price_range
): String {
    // Unlike formatPriceOrRange, both bounds appear in the output.
    return ctx.getString(rangeStrId, Format.formatNumber(priceMin), Format.formatNumber(priceMax))
}
