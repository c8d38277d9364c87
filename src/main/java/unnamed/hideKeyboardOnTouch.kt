package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import ru.talvira.app.utils.hideKeyboardFromView

/** A touch on the view (outside the inputs) hides the keyboard; the touch is not consumed. */
@SuppressLint("ClickableViewAccessibility")
fun View.hideKeyboardOnTouch() {
    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.hideKeyboardFromView()
        }
        false
    }
}
