/*
 * A base class whose two untyped slots, primary and secondary, hold different state depending on
 * which constructor built the instance. Each helper casts them to the type it needs, so calling a
 * helper on an instance built for another role throws ClassCastException. The grid helpers derive
 * a row index and an in-row offset from the subclass's getSpanSize. The tracker helpers keep the
 * registered receiver in primary and reach the Context through the TrackerHost in secondary.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.util.SparseIntArray
import android.view.MenuItem
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet
import ru.talvira.app.App
import ru.talvira.app.screens.cart.PickupConfirmScreen

abstract class ScreenPresenter {

    /**
     * Together with secondary, its contents depend entirely on the constructor or helper that last
     * wrote it.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(analyticsScreen: PickupConfirmScreen, source: AnalyticsSource) {
        primary = analyticsScreen
        secondary = source
    }

    constructor(host: TrackerHost) {
        secondary = host
    }

    constructor(context: Context) {
        primary = context
    }

    /**
     * Case 5 builds two SparseIntArrays (clearCache clears primary). Case 7 builds the tracked and
     * untracked name sets. Any unlisted value builds the two-slot IntArray that storePair reuses.
     */
    constructor(index: Int) {
        when (index) {
            5 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
            6 -> {
                val list: ArrayList<Any?> = ArrayList()
                secondary = list
                list.add(ListEntry())
            }
            7 -> {
                primary = CopyOnWriteArraySet<Any?>()
                secondary = CopyOnWriteArraySet<Any?>()
            }
            4 -> {
                primary = InstanceFactory.create(1)
                secondary = StateRegistry()
            }
            else -> {
                secondary = IntArray(2)
            }
        }
    }

    fun clearCache() {
        (primary as SparseIntArray).clear()
    }

    /** Index of the row that holds [pos] when each row has [spanCount] spans. */
    fun countRows(pos: Int, spanCount: Int): Int {
        val spanSize = getSpanSize(pos)
        var rowSpan = 0
        var rows = 0
        // Lays out the earlier items one by one: a row that fills exactly closes with rowSpan 0,
        // and an item that overflows starts a new row holding just itself.
        for (i in 0 until pos) {
            val size = getSpanSize(i)
            rowSpan += size
            if (rowSpan == spanCount) {
                rows++
                rowSpan = 0
            } else if (rowSpan > spanCount) {
                rows++
                rowSpan = size
            }
        }
        // The item goes to the next row if it does not fit in what remains. For example, with
        // spanCount 3 and sizes 2, 2, 1, position 2 sees rows 1 and rowSpan 2; 2+1 is not above 3,
        // so the result is 1.
        return if (rowSpan + spanSize > spanCount) rows + 1 else rows
    }

    abstract fun createIntentFilter(): IntentFilter

    abstract fun getSpanCount(): Int

    abstract fun getSpanIndices(pos: Int): IntArray?

    abstract fun getSpanLayout(position: Int): IntArray

    abstract fun getSpanSize(pos: Int): Int

    abstract fun handleEvent(event: IndicatorAnimationListener)

    abstract fun onAttach()

    abstract fun onAuthorized()

    abstract fun onCleared()

    abstract fun onPause()

    abstract fun onRelease()

    abstract fun onResume()

    abstract fun onStop()

    abstract fun refresh()

    /** Span offset of [pos] inside its row when each row has [spanCount] spans. */
    fun offsetInRow(pos: Int, spanCount: Int): Int {
        val spanSize = getSpanSize(pos)
        // An item as wide as the whole row always starts at offset 0, so the scan is skipped.
        if (spanSize == spanCount) {
            return 0
        }
        var rowSpan = 0
        for (i in 0 until pos) {
            val size = getSpanSize(i)
            rowSpan += size
            if (rowSpan == spanCount) {
                rowSpan = 0
            } else if (rowSpan > spanCount) {
                rowSpan = size
            }
        }
        // An item that does not fit wraps to a new row and starts at 0. With spanCount 3 and sizes
        // 2, 2, 1, position 2 gets offset 2.
        return if (spanSize + rowSpan <= spanCount) rowSpan else 0
    }

    companion object {
        @JvmStatic
        fun fraction(first: Int, threshold: Int, total: Int): Float =
            MathHelpers.clamp((first - threshold).toFloat() / total, 0f, 1f)
    }

    fun registerTracker() {
        // Drops any earlier receiver first, so repeated calls never leave two receivers
        // registered.
        unregisterTracker()
        val filter: IntentFilter = createIntentFilter()
        // A filter with no actions leaves nothing registered, and primary stays null.
        if (0 == filter.countActions()) {
            return
        }
        // The receiver is kept in primary so that unregisterTracker can find it later.
        val receiver = primary as TrackerReceiver? ?: TrackerReceiver(this, 1).also { primary = it }
        (secondary as TrackerHost).context.registerReceiver(receiver, filter)
    }

    fun unregisterTracker() {
        (primary as TrackerReceiver?)?.let {
            try {
                (secondary as TrackerHost).context.unregisterReceiver(it)
            } catch (ignored: IllegalArgumentException) {
            }
            primary = null
        }
    }

    /**
     * Reads primary as a String; if primary is null, it throws
     * UninitializedPropertyAccessException.
     */
    val text: String
        get() = primary as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")

    fun setImageViewTracked(tracked: Boolean) {
        val untrackedViews = secondary as CopyOnWriteArraySet<String>
        val trackedViews = primary as CopyOnWriteArraySet<String>
        // Adding to one set and removing from the other keeps the class name in at most one of
        // them.
        if (tracked) {
            trackedViews.add("android.widget.ImageView")
            untrackedViews.remove("android.widget.ImageView")
        } else {
            untrackedViews.add("android.widget.ImageView")
            trackedViews.remove("android.widget.ImageView")
        }
    }

    fun setTextViewTracked(tracked: Boolean) {
        val untrackedViews = secondary as CopyOnWriteArraySet<String>
        val trackedViews = primary as CopyOnWriteArraySet<String>
        if (tracked) {
            trackedViews.add("android.widget.TextView")
            untrackedViews.remove("android.widget.TextView")
        } else {
            untrackedViews.add("android.widget.TextView")
            trackedViews.remove("android.widget.TextView")
        }
    }

    /**
     * Rejects negative or equal values. Each call overwrites the same shared array, so a caller
     * must copy it before the next call.
     */
    fun storePair(i: Int, i2: Int): IntArray? {
        return if (i < 0 || i2 < 0 || i == i2) {
            null
        } else {
            (secondary as IntArray).apply { set(0, i) }.apply { set(1, i2) }
        }
    }

    fun wrapMenuItem(item: MenuItem?): MenuItem? {
        return if (item is InternalMenuItem) {
            // The cache map is created on first use, since the Context constructor leaves
            // secondary null.
            if (secondary == null) {
                secondary = IndexedArrayMap<InternalMenuItem, MenuItem>(0)
            }
            var wrapped: MenuItem? = (secondary as IndexedArrayMap<InternalMenuItem, MenuItem>).get(item)
            // Each InternalMenuItem gets one wrapper, reused on later calls; other items are
            // returned unchanged.
            if (wrapped == null) {
                wrapped = MenuItemWrapper(primary as Context, item)
                (secondary as IndexedArrayMap<InternalMenuItem, MenuItem>).put(item, wrapped)
            }
            wrapped
        } else {
            item
        }
    }

    /**
     * Moves the name, which may be null, into the tracked set and out of the untracked one.
     */
    fun trackView(str: String?) {
        (primary as CopyOnWriteArraySet<String?>).add(str)
        (secondary as CopyOnWriteArraySet<String?>).remove(str)
    }

    fun reportAuthorizationTap() {
        (primary as PickupConfirmScreen).logEvent(
            "Authorization tap",
            AuthAnalytics.sourcePair(secondary as AnalyticsSource, null, 6)
        )
        // Runs only after the tap event is logged.
        onAuthorized()
    }

    fun submitAuthorize(confirmed: Boolean) {
        (primary as PickupConfirmScreen).logEvent(
            "Authorize",
            AuthAnalytics.sourcePair(secondary as AnalyticsSource, confirmed, 4)
        )
        // After logging, the same source and confirmed flag are passed to the auth manager.
        App.managers().authManager().authorize(secondary as AnalyticsSource, confirmed)
    }
}
