/*
 * Handles several callback roles, with type choosing the target class and branch in onApplyInsets
 * and invoke, and padding supplying the base value on every path. target is cast to a different
 * class in each branch, so it must match type, or the cast throws ClassCastException. Every
 * onApplyInsets branch returns the incoming insets unchanged. perform and call ignore type
 * entirely.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.sidesheet.SideSheetBehavior
import java.io.IOException
import ru.talvira.app.MainUI
import ru.talvira.app.screens.kit.AKitScreen
import ru.talvira.app.ui.CollapsibleToolbar

class InsetsApplier2(
    val padding: Int,
    val type: Int,
    val target: Any
) : InsetsListener, ListenerEvent, ViewCommand, io.sentry.instrumentation.file.a<Any> {

    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        when (this.type) {
            // Type 0: the top inset becomes 0 when the activity reports immersive mode, and is
            // applied as an offset to the same two views in two constraint sets. The toolbar's
            // minimum height becomes padding plus that offset.
            0 -> {
                val kix: Fragment = this.target as AKitScreen
                val tc = insets.impl.insetsOf(519)
                val cfi = kix.activity as MainUI?
                val i = if (cfi?.isImmersiveMode() == true) 0 else tc.top
                val toolbar = view as CollapsibleToolbar
                val thy = toolbar.constraintSetFor(2131363543)
                thy.applyOffset(2131362075, i)
                thy.applyOffset(2131362108, i)
                val thy2 = toolbar.constraintSetFor(2131362456)
                thy2.applyOffset(2131362075, i)
                thy2.applyOffset(2131362108, i)
                toolbar.minimumHeight = this.padding + i
                return insets
            }
            // Type 1: horizontal insets plus padding set the recycler's left and right padding and
            // the header's side margins to the same values. Example: padding 16 and left inset 24
            // give 40 on both.
            1 -> {
                val kix3 = this.target as ProductGridScreen
                val tc2 = insets.impl.insetsOf(655)
                val rvb = kix3.listBinding
                val rvVar: RecyclerView = rvb.recycler
                rvVar.post(ViewRunnable(rvVar, tc2, 2))
                val i3 = tc2.left + this.padding
                val i4 = this.padding + tc2.right
                rvVar.setPadding(i3, rvVar.paddingTop, i4, rvVar.paddingBottom)
                val mwS = rvb.headerView
                val parent = mwS.layoutParams as ViewGroup.MarginLayoutParams
                parent.leftMargin = i3
                parent.rightMargin = i4
                mwS.layoutParams = parent
                return insets
            }
            // Type 2: top and bottom insets become the view's vertical padding, and the anchor's
            // top margin is padding minus the top inset, which is negative when the inset exceeds
            // padding.
            2 -> {
                val ski2 = this.target as HeaderViews
                val tc3 = insets.impl.insetsOf(519)
                val i5 = tc3.top
                val i6 = tc3.bottom
                view.setPadding(view.paddingLeft, i5, view.paddingRight, i6)
                val anchor = ski2.anchorView
                val parent2 = anchor.layoutParams as ViewGroup.MarginLayoutParams
                parent2.topMargin = this.padding - i5
                anchor.layoutParams = parent2
                return insets
            }
            else -> {
                val uu = this.target as PromotionListScreenBase
                val tc4 = insets.impl.insetsOf(655)
                val binding = uu.listBinding
                val rvVar2: RecyclerView = binding.recycler
                rvVar2.post(ViewRunnable(rvVar2, tc4, 3))
                val i7 = tc4.left + this.padding
                val i8 = this.padding + tc4.right
                rvVar2.setPadding(i7, rvVar2.paddingTop, i8, rvVar2.paddingBottom)
                val header = binding.headerView
                val parent3 = header.layoutParams as ViewGroup.MarginLayoutParams
                parent3.leftMargin = i7
                parent3.rightMargin = i8
                header.layoutParams = parent3
                return insets
            }
        }
    }

    /**
     * Passes padding to the side sheet behavior and returns true whatever type is.
     */
    override fun perform(view: View): Boolean {
        (this.target as SideSheetBehavior<*>).w(this.padding)
        return true
    }

    @Throws(IOException::class)
    override fun call(): Any {
        val fVar = this.target as io.sentry.instrumentation.file.f
        val b = this.padding
        fVar.a.write(b)
        return 1
    }

    override fun invoke(o: Any?) {
        // Type 3 reports padding as a state change, and every other type reports padding together
        // with the item held in target.
        when (this.type) {
            3 -> {
                val holder = this.target as PlaybackHolder
                val listener = o as PlaybackListener
                val player = holder.player
                listener.onStateChanged(this.padding)
            }
            else -> {
                val item = this.target as PlaybackItem
                (o as PlaybackListener).onItemChanged(item, this.padding)
            }
        }
    }
}
