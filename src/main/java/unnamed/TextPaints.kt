package unnamed

import android.content.Context
import android.text.TextPaint
import android.widget.TextView

/** Text paints set up from a text appearance style, for measuring text before it is laid out. */
object TextPaints {
    @JvmStatic
    fun forStyle(styleResId: Int, context: Context): TextPaint {
        val view = TextView(context)
        view.setTextAppearance(styleResId)
        return TextPaint(view.paint)
    }
}
