/*
 * Lets a listener intercept taps on URLSpan links in a TextView. On ACTION_UP the touch point is
 * mapped to a character offset, and the first URLSpan there is offered to the listener. Default
 * LinkMovementMethod handling runs for other events, when no span is found, or when the listener
 * returns false.
 */
package ru.talvira.app.widgets

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class InternalLinkMovementMethod(
    private val mOnLinkClickedListener: (url: String) -> Boolean,
) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Padding is subtracted and scroll is added to get layout coordinates. For example, x
            // 50 with totalPaddingLeft 16 and scrollX 0 gives 34.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val urls = buffer.getSpans(off, off, URLSpan::class.java)
            if (urls.isNotEmpty()) {
                val url = urls[0].url
                // a link handled by the listener consumes the touch
                return mOnLinkClickedListener(url) || super.onTouchEvent(widget, buffer, event)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
