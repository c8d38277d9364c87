/*
 * Top-level Kotlin extensions for common Android UI chores: bundle values, text and visibility,
 * the soft keyboard, dialogs, scrolling, enum and string conversion, and opening system screens.
 * Several functions are thin layers over shared helpers. The scroll and child-offset functions
 * both rest on getOffsetFromParent, whose tail-recursive walk sums positions up the parent chain.
 * The text setters all end in setTextOrHide, and setIsActivatedDeep reuses setEnabledDeep. putEnum
 * and getEnum work as a pair that store and read an enum by its ordinal, and none of the functions
 * keeps state between calls.
 */
package ru.talvira.app.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen
import java.nio.charset.StandardCharsets
import kotlin.reflect.KMutableProperty0

fun Handler.postDelayedAction(delay: Long, action: () -> Unit): Boolean {
    // The lambda wraps action as a Runnable; the result is postDelayed's own boolean, false when
    // the message could not be queued.
    return postDelayed({ action() }, delay)
}

fun Bundle.putEnum(name: String, value: Enum<*>) {
    // Only the ordinal is stored, so reordering the enum's constants changes what getEnum later
    // reads back for an existing bundle.
    putInt(name, value.ordinal)
}

// Scrolls so that the view sits at the given fraction of the visible height
fun NestedScrollView.scrollToCenter(view: View, bias: Float = .33f) {
    postDelayed({
        // The offset and heights are read when the posted action runs 100 ms later, not at the
        // time of the call.
        smoothScrollTo(0, getOffsetFromParent(this, view).y - (height * bias).toInt() + view.height / 2)
    }, 100)
}

/**
 * The app bar must be a direct child of a CoordinatorLayout, or the cast throws. Any behavior set
 * before is replaced, and the method returns the same app bar for chaining.
 */
fun AppBarLayout.disableAppBarDrag(): AppBarLayout {
    (layoutParams as CoordinatorLayout.LayoutParams).behavior =
        AppBarLayout.Behavior().apply {
            setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
            })
        }
    return this
}

// Applies the setter to this view and its direct children
fun View.setEnabledDeep(enabled: Boolean, setter: (View, Boolean) -> Unit) {
    setter(this, enabled)
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            setter(getChildAt(i), enabled)
        }
    }
}

fun WebView.loadHtml(html: String) {
    // Sending the HTML as base64 means characters such as '#' and '%' need no percent-escaping for
    // loadData.
    val data = html.toByteArray(charset = StandardCharsets.UTF_8)
    val encoded = Base64.encodeToString(data, Base64.NO_PADDING)
    loadData(encoded, "text/html; charset=UTF-8", "base64")
}

fun Bundle.setIfExistsTo(
    name: String, type: TypeToken<*>,
    target: KMutableProperty0<Any?>,
    onNotExists: (KMutableProperty0<Any?>) -> Unit
) {
    // let returns Unit, which is non-null, so onNotExists runs only when the lookup gives null,
    // and target is then left unchanged.
    getObjectFromBundle(name, type)?.let {
        target.set(it)
    } ?: onNotExists(target)
}

fun Bundle.setIfExistsToClass(
    name: String, type: Class<*>,
    target: KMutableProperty0<Any?>,
    onNotExists: (KMutableProperty0<Any?>) -> Unit
) {
    // Same flow as setIfExistsTo, but the object is looked up by a Class instead of a TypeToken.
    getObjectFromBundleByClass(name, type)?.let {
        target.set(it)
    } ?: onNotExists(target)
}

fun View.setIsActivatedDeep(enabled: Boolean) {
    // As with setEnabledDeep, only this view and its direct children change; grandchildren keep
    // their state.
    setEnabledDeep(enabled) { view: View, bool: Boolean -> view.isActivated = bool }
}

fun TextView.setTextOrHide(txt: CharSequence?, hideIfEmpty: Boolean) {
    // The text is always set. Visibility changes only with hideIfEmpty; otherwise it keeps
    // whatever it was.
    text = txt
    if (hideIfEmpty) {
        // Whitespace counts as empty, so "  " hides the view just like null does.
        visibility = if (txt.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}

inline fun TextView.setTextFromProvider(
    hideIfEmpty: Boolean = false, textProvider: Context.() -> CharSequence?
) {
    // The provider runs with the view's context as its receiver; setTextFromContext does the same
    // with the context passed as a parameter.
    setTextOrHide(context.textProvider(), hideIfEmpty)
}

/**
 * When the fragment has no activity, nothing happens and the result is null.
 */
fun Fragment.showKeyboardFromFragment(focus: View): Unit? =
    activity?.showKeyboard(focus)

fun Activity.showKeyboard(focus: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
        ?.showSoftInput(focus, 0)
}

fun AlertDialog.showStyledDialog() {
    // The listener is set before show() because getButton returns null until the dialog is
    // created. It replaces any earlier OnShowListener on this dialog.
    setOnShowListener { _ ->
        styleDialogButtons(dialog = this)
    }
    show()
}

private fun styleDialogButtons(dialog: AlertDialog) {
    // Each of the three buttons gets its own text appearance resource.
    TextViewCompat.setTextAppearance(
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE),
        R.style.b,
    )
    TextViewCompat.setTextAppearance(
        dialog.getButton(DialogInterface.BUTTON_POSITIVE),
        R.style.d,
    )
    TextViewCompat.setTextAppearance(
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL),
        R.style.c,
    )
}

fun Activity.isNotificationsEnabled(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}

fun Fragment.isNotificationsEnabledForFragment(): Boolean {
    // requireContext throws when the fragment is not attached.
    return NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
}

fun String.toEnum(enumClass: Class<*>): Enum<*>? {
    // enumConstants is null for a class that is not an enum, which gives null. The match is by
    // exact, case-sensitive name.
    enumClass.enumConstants?.forEach {
        if ((it as Enum<*>).name == this) {
            return it
        }
    }
    return null
}

// Replaces each maskChar in mask with the next character of this string
fun String.applyMask(mask: String, maskChar: Char): String {
    // Example: "9161234567".applyMask("(###) ###-##-##", '#') gives "(916) 123-45-67". The string
    // needs at least as many characters as the mask has slots; extra characters are dropped.
    var formattedString = ""
    var i = 0
    mask.forEach {
        if (it == maskChar) {
            formattedString += toCharArray()[i]
            i++
        } else {
            formattedString += it
        }
    }
    return formattedString
}

fun ViewGroup.getChildOffset(child: View): Point {
    return getOffsetFromParent(this, child)
}

fun Activity.clearFocus() {
    // On a ViewGroup, clearFocus passes down to the focused descendant, so this drops focus
    // anywhere in the window's content tree.
    findViewById<View?>(android.R.id.content)?.rootView?.clearFocus()
}

/** Collects in [scope]'s own context (a view model's: the main thread), where the collectors set their screen state. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, collector: FlowCollector<T>) {
    // The Job is not returned, so collection ends only when scope is cancelled or the flow
    // completes.
    scope.launch {
        this@collectIn.collect(collector)
    }
}

fun ViewPager2.getViewHolder(position: Int): RecyclerView.ViewHolder? {
    // Relies on ViewPager2's first child being its internal RecyclerView. The result is null when
    // no holder is currently laid out for that position.
    return (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)
}

fun String.asBoolean(): Boolean? {
    // lowercase() does not depend on locale. Example: " Yes " gives true, while "2" or "" gives
    // null.
    return when (trim().lowercase()) {
        "true", "on", "yes", "1", "t", "y" -> true
        "false", "off", "no", "0", "f", "n" -> false
        else -> null
    }
}

@Suppress("SameParameterValue")
fun Fragment.drawableToBitmap(drawableId: Int): Bitmap {
    // The drawable needs a positive intrinsic width and height; createBitmap throws for sizes such
    // as the -1 of a plain color drawable.
    val drawable = ContextCompat.getDrawable(requireContext(), drawableId)
        ?: throw RuntimeException("Failed to load image")
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The bounds are stretched to the bitmap so the whole drawable is painted at its intrinsic
    // size.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

// Position of child inside mainParent, taking scroll offsets of the parents into account
fun getOffsetFromParent(mainParent: ViewGroup, child: View): Point {
    val offsetFromParent = Point()
    // child must be attached and mainParent must be one of its ancestors. Otherwise a null parent
    // or a parent that is not a ViewGroup makes the call or the cast throw.
    accumulateOffset(mainParent, child.parent, child, offsetFromParent)
    return offsetFromParent
}

private tailrec fun accumulateOffset(
    mainParent: ViewGroup,
    parent: ViewParent,
    child: View,
    accumulatedOffset: Point,
) {
    val _parent = parent as ViewGroup
    // Each step adds the child's position inside its parent minus that parent's scroll. Example: a
    // view with top 40 in a layout with top 100, inside mainParent scrolled by 30, gives 40 + (100
    // − 30) = 110.
    accumulatedOffset.x += child.left - _parent.scrollX
    accumulatedOffset.y += child.top - _parent.scrollY
    // mainParent's own scroll is included, but its own left and top are not.
    if (_parent == mainParent) return
    // tailrec turns this into a loop, so deep hierarchies do not grow the stack.
    accumulateOffset(mainParent, _parent.parent, _parent, accumulatedOffset)
}

fun <T : Enum<T>> Bundle.getEnum(name: String, default: T): T {
    // Gives default when the key is missing or the stored ordinal is out of range for the enum.
    return getEnumByOrdinal(name, default.declaringJavaClass.enumConstants) ?: default
}

fun <T : Enum<T>> Bundle.getEnumByOrdinal(name: String, values: Array<T>?): T? {
    // -1 marks an absent key, since a stored ordinal is never negative.
    val index = getInt(name, -1)
    if (index == -1) return null
    return values?.getOrNull(index)
}

fun Context.getTextOrNull(@StringRes title: Int): CharSequence? {
    // 0 is never a valid resource id, so it means "no text".
    if (title == 0) return null
    return getText(title)
}

fun Fragment.hideKeyboardFromFragment(focus: View? = null): Unit? =
    activity?.hideKeyboard(focus)

fun Activity.hideKeyboard(focus: View? = null) {
    // Fallback order: the given view, then the focused view, then the root of the content view.
    val view = focus ?: currentFocus ?: findViewById<View>(android.R.id.content)?.rootView
    if (view != null) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
    // After hiding the keyboard, focus is cleared in the whole window as well as on the chosen
    // view.
    clearFocus()
}

fun View.hideKeyboardFromView() {
    // Unlike hideKeyboard, this leaves focus where it is.
    ContextCompat.getSystemService(context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

inline fun View.doOnLayout(crossinline onChanged: () -> Unit) {
    object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself first, so onChanged runs once, at the next global
            // layout, even if the view is already laid out.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            onChanged()
        }
    }.also { viewTreeObserver.addOnGlobalLayoutListener(it) }
}

fun Activity.openAppSettings() {
    // Opens the system details screen for the package named here, in a new task.
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", "ru.talvira.app", null)
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addCategory(Intent.CATEGORY_DEFAULT)
        })
}

fun AppScreen<*>.openStorePage() {
    val pkgName = requireContext().packageName
    try {
        // The market: link goes to an installed store app; when no app handles it, the web page of
        // the same listing is opened instead.
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkgName"))
        )
    } catch (anfe: ActivityNotFoundException) {
        openUrlString("https://play.google.com/store/apps/details?id=$pkgName", false)
    }
}

/**
 * The text comes from [provider] with the view's context; with [hideIfEmpty] a blank result hides
 * the view.
 */
fun TextView.setTextFromContext(hideIfEmpty: Boolean = false, provider: (Context) -> CharSequence?) {
    setTextOrHide(provider(context), hideIfEmpty)
}

/**
 * "[label] value" from a label resource with one argument; null or blank values give null.
 */
fun String?.withLabel(context: Context, @StringRes labelResId: Int): String? =
    this?.takeIf { it.isNotBlank() }?.let { context.getString(labelResId, it) }

/**
 * The string put into a template resource with one argument.
 */
fun String.withStringResource(context: Context, @StringRes templateResId: Int): String =
    context.getString(templateResId, this)

/**
 * Shows [phones] one per line; tapping a number reports it to [onClick] and opens the dialer with it.
 */
fun setClickablePhones(view: TextView, phones: List<String>, onClick: (String) -> Unit) {
    val text = SpannableStringBuilder()
    phones.forEachIndexed { index, phone ->
        if (index > 0) text.append("\n")
        // start is read after the newline is added, so each span covers only its number.
        val start = text.length
        text.append(phone)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick(phone)
                // Example: "+7 (916) 123-45-67" dials "+79161234567".
                val digits = phone.filter { it.isDigit() || it == '+' }
                // If no app can take the dial intent, the failure is swallowed; onClick has
                // already been called by then.
                runCatching {
                    widget.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$digits")))
                }
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    view.text = text
    // Without LinkMovementMethod, the ClickableSpans do not receive taps.
    view.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * A previous price, struck through.
 */
fun String.toPriceText(): CharSequence =
    SpannableString(this).apply { setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/**
 * Gives [scroll] room below its content, as tall as [field], so the field can be scrolled up above
 * the keyboard; several fields keep the largest room.
 */
fun applyPaddingForField(scroll: NestedScrollView, field: View) {
    // With clipToPadding off, content can scroll into and draw over the added bottom padding.
    scroll.clipToPadding = false
    field.doOnLayout {
        // Padding only ever grows; it is checked once, at the field's next layout, and later
        // changes in the field's height are not followed.
        if (scroll.paddingBottom < field.height) scroll.updatePadding(bottom = field.height)
    }
}
