/*
 * Applies window insets to a view in one of two ways, picked by mode. Mode 0 pads the view; any
 * other mode sets its side margins and hands the bottom inset to the UI. Both paths return the
 * same insets object they received.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import ru.talvira.app.MainUI

/**
 * A null ui is allowed only in mode 0, where the overlay check then counts as not visible; other
 * modes dereference ui with !!.
 */
internal class MainUiInsetsListener(val ui: MainUI?, val mode: Int) : WindowInsetsListener {
    override fun onApplyInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        when (mode) {
            0 -> {
                val visibleInsets = insets.impl.getInsets(647)
                // No top padding while the overlay is shown
                val appliedTop = if (ui?.isOverlayVisible() == true) 0 else visibleInsets.top
                // Bottom padding keeps its current value, so only left, top and right follow the
                // insets.
                view.setPadding(visibleInsets.left, appliedTop, visibleInsets.right, view.paddingBottom)
                return insets
            }
            else -> {
                val inset = insets.impl.getInsets(655)
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = inset.left
                lp.rightMargin = inset.right
                view.layoutParams = lp
                ui!!.counter = inset.bottom
                return insets
            }
        }
    }
}
