/*
 * Top-level Android helpers for screens: keyboard focus, opening links and settings, text and tint
 * setters that can hide empty views, Bundle round-trips for enums and JSON fields, view offsets,
 * drawable-to-bitmap rendering and phone formatting. Several functions build on others:
 * setTextFromContext and setPriceText go through setTextOrHide, Fragment.hideKeyboard delegates to
 * Activity.hideKeyboard, and getOffsetInGroup seeds the recursion in accumulateOffset. Two
 * coroutine helpers await a map of Deferred values and collect a Flow inside a given scope.
 */
@file:JvmName("ViewHelpersKt")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KMutableProperty0
import ru.talvira.api.util.GSON
import ru.talvira.app.App
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.Text
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.reportWarningWithThrowable

/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.isNotificationsEnabled(): Boolean {
    return NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
}

// Keys and values are taken from one snapshot so that they stay aligned after awaiting
suspend fun <K, V> Map<K, Deferred<V>>.awaitAllValues(): Map<K, V> {
    val snapshot = toMap()
    val keys = snapshot.keys
    // awaitAll fails as soon as any Deferred fails and returns results in input order; an empty
    // map gives an empty map.
    val values = snapshot.values.awaitAll()
    return keys.zip(values).toMap()
}

/**
 * Not suspending itself; collection happens inside the block handed to launchTask with the scope.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, handler: FlowCollector<T>) {
    launchTask(scope) {
        this@collectIn.collect(handler)
    }
}

/**
 * Yields null when the activity was started and the caught Throwable otherwise, so callers test
 * for null instead of catching.
 */
fun FragmentActivity.openUriSafely(uri: Uri, useOtherApp: Boolean = false) = kotlin.runCatching {
    val intent = Intent(Intent.ACTION_VIEW, uri)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    if (useOtherApp) {
        // This bare http URI only serves to ask which apps handle web links.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        // From TIRAMISU on, flags go through ResolveInfoFlags; older versions use the int
        // overload.
        val activities = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        } else {
            packageManager.queryIntentActivities(
                browserIntent,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        }
        // Drops matches whose application class is App, so the link opens in another app.
        val otherActivities = activities
            .filter { it.activityInfo.applicationInfo.className != App::class.java.name }

        // With nothing left this throws, and runCatching turns it into the returned Throwable.
        val otherActivity = otherActivities.firstOrNull()
            ?: throw RuntimeException("No other apps are registered")

        // Pinning the package sends the original URI to the first remaining match.
        intent.`package` = otherActivity.activityInfo.packageName
    }

    startActivity(intent)
}.fold(
    onSuccess = { null },
    onFailure = { it }
)

fun Fragment.showKeyboard(view: View) {
    // With no activity the nullable cast gives null and nothing is shown.
    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(view, 0)
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

fun View.hideKeyboard() {
    context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideKeyboard(view: View? = null) {
    // Falls back from the given view to the focused view to the content root, so a window token is
    // found even with nothing focused.
    val actualView = view ?: currentFocus ?: findViewById<View>(android.R.id.content)?.rootView

    if (actualView != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(actualView.windowToken, 0)
        actualView.clearFocus()
    }

    // Runs whether or not actualView was found.
    findViewById<View>(android.R.id.content)?.rootView?.clearFocus()
}


fun View.onLayoutReady(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(
        LayoutReadyListener(
            view = this,
            action = action
        )
    )
}

/**
 * Reads the ordinal written by putEnumExtra; a missing key (-1), null values or an out-of-range
 * ordinal give null. Example: ordinal 2 with three constants gives values[2], with two constants
 * null.
 */
fun Bundle.getEnumExtra(key: String, values: Array<out Enum<*>>?): Enum<*>? {
    val index = getInt(key, -1)
    return if (index != -1 && values != null) {
        values.getOrNull(index)
    } else {
        null
    }
}

/**
 * Only the ordinal is stored, so reordering constants changes what an existing Bundle decodes to.
 */
fun Bundle.putEnumExtra(key: String, value: Enum<*>) {
    putInt(key, value.ordinal)
}


fun View.scrollToViewDelayed(scrollView: NestedScrollView) {
    val scrollAction = ScrollToViewRunnable(scrollView, this, 0.33f)
    // The runnable runs on the scroll view's queue 100 ms later.
    scrollView.postDelayed(scrollAction, 100)
}

fun ImageView.setTintColorRes(@ColorRes colorRes: Int) {
    imageTintList = ContextCompat.getColorStateList(context, colorRes)
}

fun TextView.setHintText(text: Text?) {
    hint = text?.getText(context)
}

// Applies the shared view state action to the view itself and its direct children
fun View.applyToViewTree(activated: Boolean) {
    val action: (View, Boolean) -> Unit = View::setActivated
    action(this, activated)
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            action(getChildAt(i), activated)
        }
    }
}

fun TextView.setTextOrHide(text: CharSequence?, hideEmpty: Boolean = true) {
    this.text = text
    if (hideEmpty) {
        // Whitespace-only text also hides the view, though it is still assigned; with hideEmpty
        // false visibility is untouched.
        visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}

fun TextView.setTextOrHideText(text: Text?, hideEmpty: Boolean = true) {
    this.text = text?.getText(context)
    if (hideEmpty) {
        // Blankness comes from Text.isBlank, not from the resolved string.
        visibility = if (text == null || text.isBlank()) View.GONE else View.VISIBLE
    }
}

fun TextView.setTextFromContext(
    hideEmpty: Boolean = true,
    text: Context.() -> CharSequence?
) {
    // The lambda gets the view's context as receiver, so callers resolve strings without passing
    // one.
    setTextOrHide(text = context.text(), hideEmpty = hideEmpty)
}

fun TextView.setPriceText(price: PriceInfo) {
    // hideEmpty is false, so a price view is never hidden here even if the formatted text is
    // blank.
    setTextOrHide(
        text = Format.formatPrice(context, price),
        hideEmpty = false
    )
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(context.getColor(colorRes))
}


/**
 * Returns the child's top-left in this group's coordinates, subtracting each ancestor's scroll on
 * the way up.
 */
fun ViewGroup.getOffsetInGroup(targetChild: View): Point {
    val offset = Point()
    accumulateOffset(targetChild.parent, targetChild, offset)
    return offset
}

fun ViewGroup.accumulateOffset(
    parent: ViewParent?,
    targetChild: View,
    offset: Point
) {
    // targetChild must sit below this group; otherwise the climb reaches a non-ViewGroup or null
    // parent and the cast throws.
    parent as ViewGroup

    // Example: child left 10 in parent P scrolled by 4 adds 6; P at left 20 in this unscrolled
    // group adds 20, giving x = 26.
    offset.x += targetChild.left - parent.scrollX
    offset.y += targetChild.top - parent.scrollY

    // Stops once the parent just processed is this group itself.
    if (parent != this) {
        accumulateOffset(parent.parent, parent, offset)
    }
}

fun Fragment.loadDrawableAsBitmap(@DrawableRes resId: Int): Bitmap? {
    val drawable = requireContext().getDrawable(resId)

    return if (drawable != null) {
        // Drawables without an intrinsic size report -1, and createBitmap then throws.
        val bitmap = createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
        val canvas = Canvas(bitmap)

        // Bounds default to an empty rect, so they must be set before draw.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        bitmap
    } else {
        io.sentry.android.core.SentryLogcatAdapter.w("Image", "Failed to load image")
        null
    }
}

/**
 * Fills each '#' with the next character of rawDigits in order; fewer than ten characters throws
 * an index error and extras are ignored. Example: 1234567890 gives +7 (123) 456-78-90.
 */
fun formatPhoneNumber(rawDigits: String): String {
    val inMask = "+7 (###) ###-##-##"
    var outMask = ""
    var index = 0

    repeat(inMask.length) {
        if (inMask[it] == '#') {
            outMask += rawDigits.toCharArray()[index]
            index++
        } else {
            outMask += inMask[it]
        }
    }
    return outMask
}

fun Context.openAppSettings() {
    // NEW_TASK lets a non-Activity context start the settings screen.
    Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", "ru.talvira.app", null)
    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addCategory(Intent.CATEGORY_DEFAULT)
        .let(::startActivity)
}

/**
 * Parses the JSON string under key with GSON into fieldType and sets the property; a missing key,
 * a failed parse or JSON parsing to null all hand the property to default instead.
 */
fun <T> Bundle.getSerializableField(
    key: String,
    fieldType: Class<T>,
    field: KMutableProperty0<T>,
    default: (KMutableProperty0<T>) -> Unit
) {
    val value = getString(key)?.let { string ->
        Result
            .runCatching {
                GSON.fromJson(string, fieldType)
            }
            .onFailure { error ->
                reportWarningWithThrowable(
                    error,
                    "Failed to parse value of field '%s' (type: %s)",
                    key,
                    fieldType.simpleName
                )
                // The same failure also goes to logcat with the error attached.
                io.sentry.android.core.SentryLogcatAdapter.w(
                    "Serialization",
                    "Failed to parse value of field '$key' (type: ${fieldType.simpleName})",
                    error
                )
            }
            .getOrNull()
    }
    if (value == null) {
        default(field)
    } else {
        field.set(value)
    }
}
