/*
 * Top-level helpers that turn product, price, date and duration data into display text through
 * string and plural resources, and send error and warning events to Sentry. They also map lists
 * concurrently, switch view elevation along with enablement, interleave elements from several
 * lists, and check Google Play services. Price formatters all pass through priceToString before
 * Context.getString. Date helpers all parse through parseDate, and humanReformatDateString uses
 * daysRange to choose a plural pattern. No mutable state is shared; only private constants.
 */
package ru.cyrafen.talvira.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.view.ViewCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.sentry.Sentry
import io.sentry.event.Event
import io.sentry.event.EventBuilder
import io.sentry.event.interfaces.ExceptionInterface
import io.sentry.event.interfaces.MessageInterface
import io.sentry.event.interfaces.StackTraceInterface
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.ProductInfo

private const val EMPTY_STRING = ""
private const val GOOGLE_PLAY_SERVICES_PACKAGE_NAME = "com.google.android.gms"
private const val PLAY_SERVICES_RESOLUTION_REQUEST = "10.2"

/**
 * Joins the non-blank parts with ", " in this order: dose (or dosageFormSize when dose is blank),
 * dosage, dfc, packDosage, amountText. A separator is added only when text already exists, so dose
 * "5 mg", blank dosage, dfc "tablets", amountText "30 pcs" gives "5 mg, tablets, 30 pcs". If every
 * part is blank, the result is an empty string.
 */
fun buildProductDescription(productInfo: ProductInfo): String {
    val characteristics = StringBuilder()
    if (!productInfo.dose.isNullOrBlank()) {
        characteristics.append(productInfo.dose)
    } else if (!productInfo.dosageFormSize.isNullOrBlank()) {
        characteristics.append(productInfo.dosageFormSize)
    }
    if (!productInfo.dosage.isNullOrBlank()) {
        if (characteristics.isNotEmpty()) characteristics.append(", ")
        characteristics.append(productInfo.dosage)
    }
    if (!productInfo.dfc.isNullOrBlank()) {
        if (characteristics.isNotEmpty()) characteristics.append(", ")
        characteristics.append(productInfo.dfc)
    }
    if (!productInfo.packDosage.isNullOrBlank()) {
        if (characteristics.isNotEmpty()) characteristics.append(", ")
        characteristics.append(productInfo.packDosage)
    }
    if (!productInfo.amountText.isBlank()) {
        if (characteristics.isNotEmpty()) characteristics.append(", ")
        characteristics.append(productInfo.amountText)
    }
    return characteristics.toString()
}

fun buildProductProducer(productInfo: ProductInfo) = "${productInfo.producer}/${productInfo.country}"

/**
 * Copies the current configuration so the resources of ctx are not changed; only the returned
 * context uses the forced locale.
 */
fun forceSetLocale(ctx: Context, l: String = "ru"): Context {
    val locale = Locale(l)
    val resources = ctx.resources
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return ctx.createConfigurationContext(configuration)
}

/**
 * The message defaults to the throwable's own message; the event is sent at ERROR level with the
 * exception attached and environment "Release".
 */
fun captureException(it: Throwable, message: String? = it.message) {
    val builder = EventBuilder()
        .withMessage(message)
        .withLevel(Event.Level.ERROR)
        .withSentryInterface(ExceptionInterface(it))
    builder.withEnvironment("Release")
    Sentry.capture(builder)
}

/**
 * The stack trace comes from a Throwable created here, so it points at this helper and its callers
 * rather than at any exception.
 */
fun captureWarning(message: String, vararg args: String) {
    val builder = EventBuilder()
        .withLevel(Event.Level.WARNING)
        .withSentryInterface(StackTraceInterface(Throwable().stackTrace))
        .withSentryInterface(MessageInterface(message, *args))
    builder.withEnvironment("Release")
    Sentry.capture(builder)
}

/**
 * Whole numbers print without decimals, so 12.0 gives "12" while 12.5 gives "12.50". DecimalFormat
 * uses the default locale's separators.
 */
fun priceToString(price: Number): String =
    if (price.toLong().toDouble() == price.toDouble()) DecimalFormat("0").format(price)
    else DecimalFormat("0.00").format(price)

fun formatPrice(ctx: Context,
                price: Number,
                formatResId: Int = R.string.common_price_single): String {
    val p = priceToString(price)
    return ctx.getString(formatResId, p)
}

fun formatPriceRange(ctx: Context,
                     priceMin: Number,
                     priceMax: Number,
                     rangeStrId: Int = R.string.common_price_range): String {
    val pMin = priceToString(priceMin)
    val pMax = priceToString(priceMax)
    return ctx.getString(rangeStrId, pMin, pMax)
}

fun formatPriceSmartRange(ctx: Context,
                          priceMin: Number,
                          priceMax: Number,
                          rangeStrId: Int = R.string.common_price_range,
                          singleStrId: Int = R.string.common_price_single): String =
    when {
        // The check is Number.equals, so both values must also have the same boxed type to count
        // as equal. With min 100 and max 250 this gives a range; equal positive values give a
        // single price; equal values of 0 or less give the "none" string.
        priceMin != priceMax -> formatPriceRange(ctx, priceMin, priceMax, rangeStrId)
        priceMin.toDouble() > 0 -> formatPrice(ctx, priceMin, singleStrId)
        else -> ctx.getString(R.string.common_price_none)
    }

fun formatPriceSmartSingle(ctx: Context,
                          priceMin: Number,
                          priceMax: Number): String =
    when {
        // When the bounds differ, only the minimum is shown, using the "from" format.
        priceMin != priceMax -> formatPrice(ctx, priceMin, R.string.order_detail_amount_from)
        priceMin.toDouble() > 0 -> formatPrice(ctx, priceMin)
        else -> ctx.getString(R.string.common_price_none)
    }

// SimpleDateFormat.parse is NOT thread-safe
@Suppress("LocalVariableName")
fun parseDate(dateStr: String): Date {
    // Tries offsets like "+03:00" or "Z" (XXX), then "+0300" (Z), then no zone, which reads the
    // time in the device's default zone. A ParseException from the last attempt reaches the
    // caller. A new formatter is built for each attempt, so no instance is shared between threads.
    return try {
        val _dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
        _dateFormat.parse(dateStr)
    } catch (e: Exception) {
        try {
            val _dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            _dateFormat.parse(dateStr)
        } catch (e: Exception) {
            val _dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            _dateFormat.parse(dateStr)
        }
    }
}

fun reformatDateString(dateStr: String, targetFormat: String): String {
    val _dateFormat = SimpleDateFormat(targetFormat)
    val date = parseDate(dateStr)
    return _dateFormat.format(date)
}

fun smartReformatDateString(dateStr: String,
                            targetFormatShort: String = "dd.MM.yy",
                            targetFormatLong: String = "HH:mm dd.MM.yy"): String {
    // A time of "T00:00" in the raw string selects the short, date-only format.
    return if (dateStr.contains("T00:00"))
        reformatDateString(dateStr, targetFormatShort)
    else
        reformatDateString(dateStr, targetFormatLong)
}

/**
 * Positive days are future calendar days and negative days are past ones. The chosen plural string
 * is itself used as the SimpleDateFormat pattern.
 */
fun humanReformatDateString(
    ctx: Context,
    dateStr: String,
    rangeQuantityResId: Int = R.plurals.date_range_in_days
): String {
    val date = parseDate(dateStr)
    val days = daysRange(date)
    val patternWithYears = ctx.resources.getQuantityString(rangeQuantityResId, days)
    val _patternDateFormat = SimpleDateFormat(patternWithYears)
    return _patternDateFormat.format(date)
}

fun humanReformatMinutes(
    ctx: Context,
    minutes: Int
): String {
    // For 135 minutes this gives hours 2 and mins 15, and both parts are output with a space
    // between them. Zero or negative input leaves both parts out and returns an empty string.
    val mins = minutes % 60
    val hours = minutes / 60

    var s = EMPTY_STRING
    if (hours > 0) {
        s += ctx.getString(R.string.hours_short, hours)
        if (mins > 0)
            s += " "
    }
    if (mins > 0) {
        s += ctx.getString(R.string.minutes_short, mins)
    }
    return s
}

/**
 * Both dates are cut to local midnight so the difference counts calendar days. For example, d at
 * 23:00 tomorrow and now at 01:00 today give 1. Dates in the past give negative values.
 */
fun daysRange(d: Date, now: Date = Date()): Int {
    val c = Calendar.getInstance()

    // truncate now date down to days
    c.time = now
    c.set(Calendar.HOUR_OF_DAY, 0)
    c.set(Calendar.MINUTE, 0)
    c.set(Calendar.SECOND, 0)
    c.set(Calendar.MILLISECOND, 0)
    val nowTruncated  = c.time

    // truncate specified date down to days
    c.time = d
    c.set(Calendar.HOUR_OF_DAY, 0)
    c.set(Calendar.MINUTE, 0)
    c.set(Calendar.SECOND, 0)
    c.set(Calendar.MILLISECOND, 0)
    val dDateTruncated  = c.time

    val diffInMillis = dDateTruncated.time - nowTruncated.time
    return TimeUnit.MILLISECONDS.toDays(diffInMillis).toInt()
}

/**
 * runBlocking blocks the calling thread, and async inherits its single-thread context, so the
 * calls of f overlap only at suspension points unless f switches dispatcher. Results keep the
 * input order.
 */
fun <O, R> List<O>.parallelMap(f: suspend (O) -> R): List<R> = runBlocking {
    map { async { f(it) } }.map { it.await() }
}

fun <O, R> ArrayList<O>.parallelMap(f: suspend (O) -> R): ArrayList<R> = runBlocking {
    map { async { f(it) } }.map { it.await() }.toArrayList()
}

fun View.setElevation(@DimenRes dimenId: Int): View {
    ViewCompat.setElevation(this, resources.getDimensionPixelSize(dimenId).toFloat())
    return this
}

fun View.setEnableElSm(enabled: Boolean): View {
    isEnabled = enabled
    if (enabled) {
        setElevation(R.dimen.elevationSmall)
    } else {
        ViewCompat.setElevation(this, 0F)
    }
    return this
}

fun View.setEnableElDef(enabled: Boolean): View {
    isEnabled = enabled
    if (enabled) {
        setElevation(R.dimen.elevationDefault)
    } else {
        ViewCompat.setElevation(this, 0F)
    }
    return this
}

/**
 * Each round starts at list index resI % sz and takes one element from each of cols consecutive
 * lists, wrapping around. With A=[a1,a2], B=[b1,b2] and cols 2, the order is a1, b1, b2, a2: the
 * starting list shifts each round like the rows of a chessboard. If cols exceeds the number of
 * lists, one list can be visited twice in a round.
 */
fun <T, V> regroupInChessOrder(list: List<T>,
                               cols: Int,
                               extractor: T.() -> List<V>?,
                               consume: V.() -> Unit) {
    // Lists that are null are dropped here, so sz counts only lists that exist.
    val iters = list.map { it.extractor() }.map { it?.iterator() }.filter { it != null }.toList()
    val sz = iters.size
    if (sz == 0) return

    var resI = 0
    var running = true
    // stop once a whole round of cols finds no elements and no list has any remaining
    while (running) {
        val fromI = resI % sz
        var idleCols = 0
        for (i in 0 until cols) {
            val iterI = (fromI + i) % sz
            val iter = iters[iterI]
            if (iter != null && iter.hasNext()) {
                iter.next().consume()
            } else if (++idleCols >= cols && iters.none { it != null && it.hasNext() }) {
                running = false
                break
            }
        }
        resI++
    }
}

// Determines if SMS Retriever API is available on the device.
fun isSmsRetrieverApiAvailable(context: Context): Boolean {
    val playServices = isPlayServicesAvailable(context)
    if (!playServices) return playServices
    try {
        val packageInfo = context.packageManager.getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE_NAME, 0)
        // versionName is compared with the constant as strings, character by character. A value at
        // or below it returns false.
        return if (packageInfo.versionName <= PLAY_SERVICES_RESOLUTION_REQUEST) false else playServices
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
}

/**
 * Any result other than SUCCESS counts as unavailable, including states that the user could
 * resolve.
 */
fun isPlayServicesAvailable(context: Context): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
            ConnectionResult.SUCCESS
