/*
 * Decides whether the soft keyboard looks open by comparing the root view's height with the
 * window's visible display frame on each global layout pass. onLayoutChanged is called when that
 * state flips, or on every forceUpdate call when rootView is not null.
 */
package ru.talvira.app.utils.adapters

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardLayoutListener(private val rootView: View?, private val onLayoutChanged: (isVisible: Boolean) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        // Доля высоты корневой вью, при превышении которой клавиатура считается открытой
        private const val KEYBOARD_MIN_SIZE = 0.15F
    }

    private var keyboardVisible = false

    override fun onGlobalLayout() {
        updateKeyboardState(false)
    }

    fun forceUpdate() {
        updateKeyboardState(true)
    }

    private fun updateKeyboardState(forceNotify: Boolean) {
        val r = Rect()
        rootView?.let { rv ->
            rv.getWindowVisibleDisplayFrame(r)
            val height = rv.rootView.height
            // Example: root height 2000 and visible frame 1200 give 800 > 300, so the keyboard
            // counts as visible.
            val isVisible = height - r.height() > height * KEYBOARD_MIN_SIZE
            if (forceNotify || (isVisible != keyboardVisible)) {
                keyboardVisible = isVisible
                onLayoutChanged(keyboardVisible)
            }
        }
    }

}
