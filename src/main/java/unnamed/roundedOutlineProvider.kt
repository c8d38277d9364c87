package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds the top corners by 16 dp; the bottom edge is pushed below the view so it stays square.
 */
val roundedOutlineProvider: ViewOutlineProvider = object : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = dpToPx(16)
        outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
    }
}
