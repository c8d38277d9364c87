/*
 * Kotlin extension helpers for Android UI code: toasts, layout inflation, the soft keyboard,
 * finding child views by id, visibility, click listeners, enabled and activated flags, reading
 * trimmed EditText text, and a view's offset inside an ancestor. The child helpers share one
 * pattern: a null Dialog or View receiver, a Fragment whose view is not yet created, or a missing
 * id gives null instead of throwing. Otherwise they return the found view after changing it, so
 * calls can chain. The file keeps no state.
 */
package ru.cyrafen.talvira.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Ignores the receiver, even null, and returns t; for example null.so(5) is 5.
 */
inline fun <T> Any?.so(t: T) = t

/**
 * Builds a new ArrayList holding the same elements in the same order.
 */
inline fun <T> List<T>.toArrayList() = ArrayList(this)

/**
 * Takes the delay first so the action can be a trailing lambda; it is crossinline because it runs
 * later inside the posted Runnable.
 */
inline fun Handler.postDelayed(delay: Long, crossinline action: () -> Unit) =
    postDelayed({ action() }, delay)

/**
 * A null context shows nothing.
 */
inline fun Context?.toast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    this?.let {
        Toast.makeText(it, resId, duration).show()
    }
}

inline fun Context?.toast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    this?.let {
        Toast.makeText(it, text, duration).show()
    }
}

/**
 * With the default null parent and false attachToParent, the inflated view is returned without
 * being attached to anything.
 */
inline fun Context.inflate(rId: Int, parent: ViewGroup? = null, attachToParent: Boolean = false): View {
    return LayoutInflater.from(this).inflate(rId, parent, attachToParent)
}

inline fun View.inflate(rId: Int, parent: ViewGroup? = null, attachToParent: Boolean = false): View {
    return context.inflate(rId, parent, attachToParent)
}

/**
 * Without focus it falls back to currentFocus; when both are null nothing happens, since the
 * window token comes from that view.
 */
inline fun Activity.hideKeyboard(focus: View? = null) {
    (focus ?: currentFocus)?.let {
        (getSystemService(
            Context.INPUT_METHOD_SERVICE,
        ) as InputMethodManager?)?.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

inline fun Activity.showKeyboard(focus: View) {
    (getSystemService(
        Context.INPUT_METHOD_SERVICE,
    ) as InputMethodManager?)?.showSoftInput(focus, InputMethodManager.SHOW_FORCED)
}

inline fun Context.showKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
        InputMethodManager.SHOW_FORCED,
        0,
    )
}

inline fun View.get(id: Int): View {
    return findViewById(id)
}

/**
 * T is not reified, so the cast checks only View at runtime; a view of another type reaches block
 * and the caller as if it were T. block runs only when a view was found.
 */
inline fun <T : View> Dialog?.child(id: Int, block: T.() -> Unit = {}): T? {
    this ?: return null
    val v: T? = findViewById(id) as? T
    v?.let(block)
    return v
}

inline fun <T : View> View?.child(id: Int, block: T.() -> Unit = {}): T? {
    this ?: return null
    val v: T? = findViewById(id) as? T
    v?.let(block)
    return v
}

/**
 * Returns null before onCreateView has produced the fragment's view, or after that view is
 * destroyed.
 */
inline fun <T : View> Fragment.child(id: Int, block: T.() -> Unit = {}): T? {
    val v: T? = view?.findViewById(id) as? T
    v?.let(block)
    return v
}

/**
 * Each click calls the suspend listener with the clicked view, wrapped in asyncUI.
 */
inline fun View.setAsyncOnClickListener(crossinline listener: suspend (View) -> Unit) {
    setOnClickListener { asyncUI { listener(it) } }
}

/**
 * Queues requestLayout on the view's message queue and returns whether post accepted it.
 */
inline fun View.postRequestLayout(): Boolean {
    return post(::requestLayout)
}

inline fun View.makeVisible() {
    visibility = View.VISIBLE
}

inline fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

inline fun View.makeGone() {
    visibility = View.GONE
}

inline fun View?.makeChildVisible(id: Int): View? {
    this ?: return null
    return findViewById<View>(id)?.also { it.makeVisible() }
}

inline fun View?.makeChildInvisible(id: Int): View? {
    this ?: return null
    return findViewById<View>(id)?.also { it.makeInvisible() }
}

inline fun View?.makeChildGone(id: Int): View? {
    this ?: return null
    return findViewById<View>(id)?.also { it.makeGone() }
}

inline fun Dialog?.makeChildVisible(id: Int): View? {
    this ?: return null
    return findViewById<View>(id)?.also { it.makeVisible() }
}

inline fun Dialog?.makeChildInvisible(id: Int): View? {
    this ?: return null
    return findViewById<View>(id)?.also { it.makeInvisible() }
}

inline fun Dialog?.makeChildGone(id: Int): View? {
    this ?: return null
    return findViewById<View>(id)?.also { it.makeGone() }
}

inline fun Fragment.makeChildVisible(id: Int): View? {
    return view?.findViewById<View>(id)?.also { it.makeVisible() }
}

inline fun Fragment.makeChildInvisible(id: Int): View? {
    return view?.findViewById<View>(id)?.also { it.makeInvisible() }
}

inline fun Fragment.makeChildGone(id: Int): View? {
    return view?.findViewById<View>(id)?.also { it.makeGone() }
}

/**
 * false uses GONE rather than INVISIBLE, so the hidden view also gives up its space in the layout.
 */
inline fun View.show(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

inline fun View?.childShow(id: Int, show: Boolean): View? {
    this ?: return null
    return findViewById<View>(id)?.also { it.show(show) }
}

inline fun Dialog?.childShow(id: Int, show: Boolean): View? {
    this ?: return null
    return findViewById<View>(id)?.also { it.show(show) }
}

inline fun Fragment.childShow(id: Int, show: Boolean): View? {
    return view?.findViewById<View>(id)?.also { it.show(show) }
}

inline fun View?.childOnClickListener(id: Int, crossinline listener: (View) -> Unit): View? {
    this ?: return null
    // The stored lambda passes the found view itself, so listener must be crossinline.
    return findViewById<View>(id)?.also { view -> view.setOnClickListener { listener(view) } }
}

inline fun Fragment.childOnClickListener(id: Int, noinline listener: (View) -> Unit): View? {
    // noinline lets listener be handed directly to setOnClickListener as the click listener.
    return view?.findViewById<View>(id)?.also { view -> view.setOnClickListener(listener) }
}

inline fun Dialog?.childOnClickListener(id: Int, crossinline listener: (View) -> Unit): View? {
    this ?: return null
    return findViewById<View>(id)?.also { view -> view.setOnClickListener { listener(view) } }
}

inline fun View?.childEnable(id: Int, enable: Boolean): View? {
    this ?: return null
    return findViewById<View>(id)?.also { view -> view.isEnabled = enable }
}

inline fun ViewGroup.forEachChildren(action: (View) -> Unit) {
    // Visits children in index order, from 0 to childCount - 1.
    for (index in 0 until childCount) {
        action(getChildAt(index))
    }
}

inline fun ViewGroup.forEachChildrenIndexed(action: (View, Int) -> Unit) {
    for (index in 0 until childCount) {
        action(getChildAt(index), index)
    }
}

/**
 * Reaches only the view and its direct children; grandchildren keep their own state.
 */
fun View.setIsEnabledDeep(enabled: Boolean) {
    isEnabled = enabled
    (this as? ViewGroup)?.forEachChildren {
        it.isEnabled = enabled
    }
}

fun View.setIsActivatedDeep(enabled: Boolean) {
    isActivated = enabled
    (this as? ViewGroup)?.forEachChildren {
        it.isActivated = enabled
    }
}

inline fun Fragment.trimToNull(id: Int): String? {
    // A view with this id that is not an EditText makes the cast throw. Blank or missing text
    // gives null. Other text is returned trimmed.
    return (view?.findViewById<View>(id) as EditText?)?.text.let {
        if(it.isNullOrBlank()) null else it.toString().trim()
    }
}

/**
 * Gives "" wherever trimToNull gives null, for example for blank text.
 */
inline fun Fragment.trimToEmpty(id: Int): String {
    return trimToNull(id) ?: ""
}

// Adds the child's left/top to accumulatedOffset, walking up the parents until mainParent is reached.
fun getDeepChildOffset(mainParent: ViewGroup, parent: ViewParent, child: View, accumulatedOffset: Point) {
    // The cast throws if the walk reaches a parent that is not a ViewGroup before mainParent.
    // Example: a child at left 10 in a group at left 20 inside mainParent adds 10, then 20, so x
    // becomes 30. mainParent's own position is never added.
    val parentGroup = parent as ViewGroup
    accumulatedOffset.x += child.left
    accumulatedOffset.y += child.top
    if (parentGroup == mainParent) {
        return
    }
    getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
}
