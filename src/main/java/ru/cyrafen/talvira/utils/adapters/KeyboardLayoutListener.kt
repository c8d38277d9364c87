/*
 * Reports soft-keyboard open and close changes for a screen's view by comparing the root view
 * height with the visible window frame on each global layout pass.
 */
package ru.cyrafen.talvira.utils.adapters

import android.graphics.Rect
import android.view.ViewTreeObserver
import ru.cyrafen.talvira.KEYBOARD_VISIBLE_THRESHOLD_PX
import ru.cyrafen.talvira.screens.template.AppScreen

class KeyboardLayoutListener(
    val screen: AppScreen,
    val onLayoutChanged: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    var wasOpened: Boolean = false
    override fun onGlobalLayout() {
        // Nothing happens while the screen has no view.
        screen.view?.let {
            val r = Rect()
            it.getWindowVisibleDisplayFrame(r)
            val screenHeight = it.rootView.height
            // For example, a 2000 px root and a 1200 px visible frame give 800, which counts as
            // open only if it exceeds the threshold.
            val isOpen = screenHeight - r.height() > KEYBOARD_VISIBLE_THRESHOLD_PX
            // wasOpened starts false, so the callback fires only on a change and not for a closed
            // keyboard at first layout.
            if (isOpen == wasOpened) return
            wasOpened = isOpen
            onLayoutChanged(isOpen)
        }
    }
}
