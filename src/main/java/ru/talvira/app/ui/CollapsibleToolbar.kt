/*
 * A MotionLayout that plays its transition as the AppBarLayout containing it collapses. It
 * subscribes to offset changes only while attached to a window.
 */
package ru.talvira.app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

class CollapsibleToolbar(
    context: Context,
    attrs: AttributeSet?
) : MotionLayout(context, attrs, 0), AppBarLayout.OnOffsetChangedListener {

    // Maps the app bar's collapse offset onto the motion progress.
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset goes from 0 to -totalScrollRange, so progress moves from 0 to 1; offset
        // -60 with range 120 gives 0.5.
        progress = -verticalOffset / appBarLayout.totalScrollRange.toFloat()
    }

    /**
     * Only a direct AppBarLayout parent is hooked up; under any other parent scrolling never
     * drives progress.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.apply { addOnOffsetChangedListener(this@CollapsibleToolbar) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (parent as? AppBarLayout)?.apply { removeOnOffsetChangedListener(this@CollapsibleToolbar) }
    }
}
