/*
 * Common base for quick-filter sheets. It fixes the title "QuickFilters" and size mode 3, turns
 * its constructor pairs into default event parameters and logs every close.
 */
package ru.talvira.app.ui.bottomsheet

import ru.talvira.app.screens.AppScreen
import androidx.viewbinding.ViewBinding

abstract class AFastFiltersBottomSheet<VB : ViewBinding>(
        val screen: AppScreen<*>,
        bottomSheetClass: Class<VB>,
        vararg params: Pair<String, Any?>
) : ABottomSheet<VB>(
        bottomSheetClass, "QuickFilters",
        { params },
        3
) {

    final override fun onClose() = sendEvent("close quick filter screen")

    fun scheduleAction(action: String, vararg params: Pair<String, Any?>) {
        // The event is posted to the screen 300 ms later, under a key made from "ScheduleAction"
        // and the action name.
        screen.postDelayed("ScheduleAction$action", 300L) { sendEvent(action, *params) }
    }
}
