/*
 * Sends only the release of the back key on a view to a callback, consuming that event and passing
 * every other key event on.
 */
package zaltafen.sdk.ui.utils.extensions

import android.view.KeyEvent
import android.view.View

fun View.setOnBackKeyListener(listener: () -> Unit) {
    this.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            listener()
            true
        } else {
            false
        }
    }
}
