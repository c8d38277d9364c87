/*
 * Applies window insets to a content view, a list and an anchor view, all held by a PaddingHolder.
 * The left and right amounts from insets.a.i(655) become the content view's side padding. The list
 * gets those amounts plus the fixed offset as padding, and the anchor gets them as margins. A
 * ScrollRunnable is posted on the list. kind only changes the mode value passed to ScrollRunnable,
 * and the insets are returned unchanged.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class InsetsPaddingListener(
    private val holder: PaddingHolder,
    private val offset: Int,
    private val kind: Int,
) : ul7 {

    override fun L(view: View, insets: kzb): kzb {
        val c = offset
        val b = holder
        when (kind) {
            0 -> {
                val f = insets.a.i(655)
                val v1 = b.contentView
                v1.setPadding(f.a, v1.paddingTop, f.c, v1.paddingBottom)
                val g = b.listBinding
                val v2 = g.recyclerView
                // Posting defers the runnable until after this method's padding and margin
                // changes.
                v2.post(ScrollRunnable(v2, f, 0))
                val left = f.a
                val right = f.c
                // Despite their names, width is the right-side amount and height the left-side
                // amount. With an offset of 16 and insets of left 24, right 0, the list gets
                // padding 40 on the left and 16 on the right.
                val width = c + right
                val height = left + c
                v2.setPadding(height, v2.paddingTop, width, v2.paddingBottom)
                val v3 = g.anchorView
                // The cast requires margin layout params on the anchor. Assigning layoutParams
                // back makes the new margins take effect.
                val a = v3.layoutParams as ViewGroup.MarginLayoutParams
                a.leftMargin = height
                a.rightMargin = width
                v3.layoutParams = a
            }

            else -> {
                val f = insets.a.i(655)
                val v1 = b.contentView
                v1.setPadding(f.a, v1.paddingTop, f.c, v1.paddingBottom)
                val g = b.listBinding
                val v2 = g.recyclerView
                v2.post(ScrollRunnable(v2, f, 1))
                val left = f.a
                val right = f.c
                val width = c + right
                val height = left + c
                v2.setPadding(height, v2.paddingTop, width, v2.paddingBottom)
                val v3 = g.anchorView
                val a = v3.layoutParams as ViewGroup.MarginLayoutParams
                a.leftMargin = height
                a.rightMargin = width
                v3.layoutParams = a
            }
        }
        return insets
    }
}
