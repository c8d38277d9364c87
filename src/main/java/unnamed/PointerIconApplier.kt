/*
 * Sets a view's pointer icon from a spec: a SystemPointerIconSpec supplies its own type, and any
 * other spec gets system type 1000. The view is written only when the icon differs.
 */
package unnamed

import android.view.PointerIcon
import android.view.View

object PointerIconApplier {

    fun applyPointerIcon(
        view: View,
        pointerIcon: PointerIconSpec
    ) {
        val context = view.context
        val systemPointerIcon =
            if (pointerIcon !is SystemPointerIconSpec) PointerIcon.getSystemIcon(context, 1000) else PointerIcon.getSystemIcon(
                context,
                pointerIcon.type
            )
        if (view.pointerIcon != systemPointerIcon) {
            view.pointerIcon = systemPointerIcon
        }
    }
}
