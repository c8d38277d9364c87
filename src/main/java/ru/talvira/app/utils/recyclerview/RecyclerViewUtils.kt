/*
 * Extensions that tie a RecyclerView to its adapter's data changes and add even spacing between
 * items. runOnceOnDataChanged registers a one-shot adapter observer whose action is deferred to a
 * layout callback, and scrollToTopOnChange builds on it; addSpaceDivider picks the spacing axis
 * from the layout manager.
 */
package ru.talvira.app.utils.recyclerview

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import ru.talvira.app.utils.adapters.ASimpleDataChangeTracker
import ru.talvira.app.utils.doOnLayout

/**
 * Only the first data change after this call scrolls back to position 0; later changes leave the
 * scroll position alone.
 */
fun RecyclerView.scrollToTopOnChange(adapter: RecyclerView.Adapter<*>) {
    runOnceOnDataChanged(adapter, ::scrollToTop)
}

private fun scrollToTop(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
    recyclerView.scrollToPosition(0)
}

fun RecyclerView.addSpaceDivider(
    size: Int, orientation: Int? = null, excludeBounds: Boolean = false
) {
    // An explicit orientation wins; otherwise linear and staggered managers report their own,
    // flexbox rows map to horizontal and columns to vertical, and any other manager throws.
    val horizontal = orientation ?: when (val layoutManager = layoutManager) {
        is StaggeredGridLayoutManager -> layoutManager.orientation
        is LinearLayoutManager -> layoutManager.orientation
        is FlexboxLayoutManager -> when (layoutManager.flexDirection) {
            FlexDirection.ROW,
            FlexDirection.ROW_REVERSE -> RecyclerView.HORIZONTAL
            else -> RecyclerView.VERTICAL
        }
        else -> throw RuntimeException("Orientation must be set")
    }
    addItemDecoration(SpaceDividerItemDecoration(horizontal, size, excludeBounds))
}

// Runs the action once after the first data change, then unregisters the observer
fun RecyclerView.runOnceOnDataChanged(
    adapter: RecyclerView.Adapter<*>,
    action: (RecyclerView, RecyclerView.Adapter<*>) -> Unit
) {
    val observer = object :
        ASimpleDataChangeTracker() {
        private var started = false

        // The flag drops further changes that arrive before the layout callback fires, so only one
        // callback is ever queued.
        override fun onDataChanged() {
            if (started) return
            started = true

            doOnLayout {
                unregisterAndRun(this, adapter, action, this@runOnceOnDataChanged)
            }
        }

        private fun unregisterAndRun(
            observer: RecyclerView.AdapterDataObserver,
            adapter: RecyclerView.Adapter<*>,
            function: (RecyclerView, RecyclerView.Adapter<*>) -> Unit,
            view: RecyclerView
        ) {
            with(adapter) {
                Log.v("######", "Unregister observer $observer")
                // The observer is removed before the action runs, so changes the action itself
                // causes cannot reach this observer again.
                unregisterAdapterDataObserver(observer)
                function(view, this)
            }
        }
    }

    Log.v("######", "Register observer $observer")
    adapter.registerAdapterDataObserver(observer)
}
