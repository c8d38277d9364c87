/*
 * Binds a collapsible instruction row: it sets the arrow angle and description visibility from the
 * block's collapsed flag, and a row click flips that flag with an arrow animation, rebinds the row
 * and smooth-scrolls it to the top of the screen's list.
 */
package ru.cyrafen.talvira.screens.catalog

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.ui.LinearItemTopSmoothScroller
import ru.cyrafen.talvira.utils.makeGone
import ru.cyrafen.talvira.utils.makeVisible
import ru.cyrafen.talvira.utils.show
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

private class InstructionItemBinder(
        private val screen: AProductDetailScreen,
        private val initTextView: (View, String) -> View
) : (
        View, CommonRecyclerViewAdapter<*>, Int,
        AProductDetailScreen.BlockInstruction) -> Unit {

    override fun invoke(root: View, adapter: CommonRecyclerViewAdapter<*>, i: Int,
            itemData: AProductDetailScreen.BlockInstruction) {

        // Collapsed rows show the arrow at 0 degrees, expanded rows at 180.
        val arrow = root.findViewById<ImageView?>(R.id.arrow)
        if (arrow != null) {
            if (itemData.collapsed) {
                arrow.rotation = 0f
            } else {
                arrow.rotation = 180f
            }
        }
        root.findViewById<TextView?>(R.id.item_title2)?.text = itemData.title
        // The 90 degree target is replaced by setFloatValues before each start, so each click
        // animates from the current angle to 0 or 180.
        val animator = ObjectAnimator.ofFloat(arrow, "rotation", 90f)
        animator.setDuration(500)
        // The description view comes from the injected initTextView, which gets the row and the
        // block's text.
        val desc = initTextView(root, itemData.text)
        desc.show(!itemData.collapsed)
        root.setOnClickListener {
            if (itemData.collapsed) {
                animator.setFloatValues(180f)
                animator.start()
                desc.makeVisible()
            } else {
                animator.setFloatValues(0f)
                animator.start()
                desc.makeGone()
            }
            itemData.collapsed = !itemData.collapsed
            // Rebinding position i reapplies the flipped state through this method.
            adapter.notifyItemChanged(i)

            // scroll the toggled item to the top of the list
            val rv = screen.recyclerView
            rv?.layoutManager?.let { layoutManager ->
                val smoothScroller = LinearItemTopSmoothScroller(rv.context)
                smoothScroller.targetPosition = i
                layoutManager.startSmoothScroll(smoothScroller)
            }
        }
    }
}
