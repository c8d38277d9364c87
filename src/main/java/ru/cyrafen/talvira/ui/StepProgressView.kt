/*
 * Custom RelativeLayout holding an inflated ProgressBar plus one indicator dot and text label per
 * marking, each placed at a fractional position (0 to 1) of the content width. setDots rebuilds
 * the markings, onLayout and onSizeChanged position them horizontally, and setProgress takes a
 * percentage that fills the bar, enables reached dots and highlights the label of the furthest
 * reached one. Both constructors run init, which must happen before any other call uses progress.
 */
package ru.cyrafen.talvira.ui

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.ofIntDp

class StepProgressView : RelativeLayout {
    private lateinit var progress: ProgressBar
    /**
     * Each entry is fraction position, dot image, label; setDots keeps the list sorted by
     * fraction.
     */
    private val markings = ArrayList<Triple<Float, ImageView, TextView>>()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    @TargetApi(21)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // The !! makes construction fail if the inflated layout has no step_progressbar.
        progress = inflate(
            R.layout.widget_step_progress,
            this,
            true
        )?.findViewById<ProgressBar>(R.id.step_progressbar)!!
        // With no markings yet this only sets the bar to 0.
        setProgress(-1)
    }

    fun setDotsResId(vararg dots: Pair<Float, Int>) {
        setDots(*dots.map { it.first to resources.getString(it.second) }.toTypedArray())
    }

    fun setDots(vararg dots: Pair<Float, String>) {
        // Old dot and label views are removed so repeated calls replace rather than accumulate
        // markings.
        markings.forEach {
            removeView(it.second)
            removeView(it.third)
        }
        markings.clear()
        // ColorStateList uses the first matching state set, so order matters: enabled and
        // activated gives accent, enabled alone gives selected text, anything else unselected
        // text.
        val styleStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_activated), // enabled activated dot
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_activated), // enabled not activated dot
            intArrayOf(-android.R.attr.state_enabled) // grayed dot
        )
        val styleColors = intArrayOf(
            resources.getColor(R.color.accent),
            resources.getColor(R.color.step_progress_selected_text),
            resources.getColor(R.color.step_progress_unselected_text)
        )
        val textColorStateList = ColorStateList(styleStates, styleColors)
        // Fractions outside 0..1 are dropped and the rest sorted ascending, e.g.
        // (1.2,"x"),(0.5,"b"),(0,"a") leaves a then b; setProgress relies on this order.
        val sorted = dots.sortedBy { it.first }.filter { it.first in 0f..1f }
        for (dot in sorted) {
            // The generated id lets the label be anchored BELOW its own dot.
            val dotId = generateViewId()
            val image = ImageView(context)
            image.setImageResource(R.drawable.step_view_indicator)
            val size = 18.ofIntDp()
            val imageLayoutParams = LayoutParams(size, size)
            // -1 is RelativeLayout.TRUE; horizontal placement is left to updateLayout.
            imageLayoutParams.addRule(ALIGN_PARENT_TOP, -1)
            image.layoutParams = imageLayoutParams
            image.id = dotId
            addView(image)

            val text = TextView(context)
            text.setTextColor(textColorStateList)
            text.text = dot.second
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            text.measure(0, 0)
            @Suppress("UNUSED_VARIABLE")
            val textViewHalfWidth = text.measuredWidth / 2
            val textLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            textLayoutParams.addRule(BELOW, dotId)
            textLayoutParams.topMargin = 4.ofIntDp()
            text.layoutParams = textLayoutParams
            addView(text)

            markings.add(Triple(dot.first, image, text))
        }
        // Reapplies the current progress so the new markings get their enabled and activated
        // states.
        setProgress(progress.progress)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Positions use the width inside the padding, so fraction 1 maps to the content's end
        // edge.
        val width = r - l - paddingLeft - paddingRight
        markings.forEach {
            val dot = it.first
            updateLayout(it.second, width, dot)
            updateLayout(it.third, width, dot)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        val width = w - paddingLeft - paddingRight
        markings.forEach {
            val dot = it.first
            updateLayout(it.second, width, dot)
            updateLayout(it.third, width, dot)
        }
    }

    // Centers the view on the dot's position, pinning it to the end edge when it would overflow
    private fun updateLayout(view: View, width: Int, dot: Float) {
        view.measure(0, 0)
        val viewHalfWidth = view.measuredWidth / 2
        val srcLayoutParams = view.layoutParams as LayoutParams
        // Example: width 400, view 40 wide: dot 0.5 gets marginStart 180, centring it at 200; dot
        // 1 leaves 0 room, under half of 40, so it is pinned to the end; dot 0 gets marginStart 0.
        val desiredX = width * dot
        if (width - desiredX < viewHalfWidth) {
            srcLayoutParams.removeRule(ALIGN_PARENT_START)
            srcLayoutParams.addRule(ALIGN_PARENT_END, -1)
            srcLayoutParams.marginEnd = 0
        } else {
            srcLayoutParams.removeRule(ALIGN_PARENT_END)
            srcLayoutParams.addRule(ALIGN_PARENT_START, -1)
            if (desiredX > viewHalfWidth) srcLayoutParams.marginStart = (desiredX - viewHalfWidth).toInt()
            else srcLayoutParams.marginStart = 0
        }
        // Reassigning the params makes the changed rules and margins take effect.
        view.layoutParams = srcLayoutParams
    }

    fun setProgress(p: Int) {
        // p is a percentage; e.g. 50 gives 0.5, enabling dots at 0 and 0.5 and the 0.5 label,
        // while -1 reaches no dot at all.
        val value = p / 100f
        with(markings) {
            forEach {
                val dot = it.first
                val image = it.second
                val text = it.third
                image.isEnabled = dot <= value
                text.isEnabled = false
                text.isActivated = false
            }
            // Because markings are sorted ascending, the last match is the furthest reached dot.
            val selectedItem = lastOrNull { it.first <= value }
            if (selectedItem != null) {
                val dot = selectedItem.first
                val text = selectedItem.third
                text.isEnabled = true
                // Only a dot at exactly 1 turns its label to the activated colour.
                text.isActivated = dot == 1f
            }
        }

        // Negative input, such as init's -1, shows an empty bar while the dots still use the raw
        // value.
        if (p >= 0) progress.progress = p
        else progress.progress = 0
    }
}
