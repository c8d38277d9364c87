/*
 * Base for bottom-sheet contents. A subclass supplies its ViewBinding class and implements bind.
 * contentHolder and bottomSheetPane are lateinit, so they must be assigned before anything uses
 * them. sendEvent logs every action under the sheet's title, with the default parameters merged
 * in.
 */
package ru.talvira.app.ui.bottomsheet

import ru.talvira.app.App
import ru.talvira.app.utils.Event
import unnamed.BottomSheetPane
import unnamed.ScreenHost
import androidx.viewbinding.ViewBinding

abstract class ABottomSheet<VB : ViewBinding>(
        val bottomSheetClass: Class<VB>,
        val title: String,
        val defaultParams: () -> Array<out Pair<String, Any?>> = { emptyArray() },
        val sizeMode: Int = 4) {

    lateinit var events: Event

    lateinit var contentHolder: ScreenHost
    lateinit var bottomSheetPane: BottomSheetPane

    init {
        events = App.events
        App.instance
    }

    abstract fun bind(binding: VB, bottomSheet: ABottomSheetHost)

    fun sendEvent(action: String, vararg params: Pair<String, Any?>) {
        // defaultParams is evaluated anew on each call, so its values may change between events.
        val defaults = defaultParams()
        val map = HashMap<String, Any?>()
        map.putAll(defaults)
        // Call parameters go in after the defaults, so on a shared key the call's value wins.
        map.putAll(params)
        // For example, title "QuickFilters" and action "reset filters" log "QuickFilters action:
        // reset filters".
        events.logEvent("$title action: $action", map)
    }

    open fun onClose() {}
}
