/*
 * A header bar for stepping through the constants of an enum with up and down arrows. It shows a
 * position counter and a label that reads confirmString only on the last constant when
 * completeCondition reports true. Callers set the enum class with setFocuses, the current constant
 * through currentFocus and a listener with setFocusListener. Each change to the enum class, the
 * focus or completeCondition redraws the counter and the label. Arrow clicks are not applied here
 * but forwarded to the listener, which is held weakly, so the caller must keep its own reference
 * or clicks are dropped.
 */
package ru.cyrafen.talvira.ui

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.inflate
import ru.cyrafen.talvira.utils.toSpanned
import ru.cyrafen.talvira.utils.updateTypeface

class KeyboardConfirmView<E : Enum<E>> : LinearLayout {
    /**
     * Changing this does not redraw, so set it before the focus or condition change that calls
     * updateCounter.
     */
    var confirmString: String = ""
    /**
     * Evaluated on each redraw and on each down click; null counts as not complete.
     */
    var completeCondition: (() -> Boolean)? = null
        set(value) {
            field = value
            updateCounter()
        }
    private lateinit var positionCount: TextView
    private lateinit var triangleTop: ImageView
    private lateinit var triangleBottom: ImageView
    private lateinit var confirmOrder: TextView
    /**
     * Only its constant count is used; null gives a count of 0.
     */
    private var baseEnum: Class<E>? = null
    private var currentFocusPosition: E? = null
    var currentFocus: E?
        set(value) {
            currentFocusPosition = value
            updateCounter()
        }
        get() = currentFocusPosition
    /**
     * Starts empty, so clicks before setFocusListener do nothing.
     */
    private var weakFocusListener = WeakReference<OnNeedFocusChanged<E>?>(null)

    interface OnNeedFocusChanged<E : Enum<E>> {
        fun focusUp(currentFocus: E?)
        fun focusDown(currentFocus: E?)
        fun confirmClick()
    }

    fun setFocusListener(focusListener: OnNeedFocusChanged<E>) {
        this.weakFocusListener = WeakReference(focusListener)
    }

    fun setFocuses(totalFocuses: KClass<E>) {
        baseEnum = totalFocuses.java
        updateCounter()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        init()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // The !! below throw during construction if the inflated layout lacks any of these ids.
        val view = inflate(R.layout.widget_keyboard_header, this, true)

        positionCount = view?.findViewById<TextView>(R.id.position_count)?.apply {
            updateTypeface()
        }!!

        confirmOrder = view?.findViewById<TextView>(R.id.confirm_order)?.apply {
            updateTypeface()
        }!!

        triangleTop = view?.findViewById<ImageView>(R.id.triangle_top)!!
        triangleBottom = view?.findViewById<ImageView>(R.id.triangle_bottom)!!

        // On the last position with a complete form the button confirms instead of moving focus
        view?.findViewById<View>(R.id.focus_down)?.setOnClickListener {
            weakFocusListener.get()?.let {
                val len = baseEnum?.enumConstants?.size ?: 0
                // With a three-constant enum, len - 1 is 2, so a click on ordinal 2 confirms when
                // complete. A null focus gives -1, which matches only when no enum is set.
                if (currentFocusPosition?.ordinal ?: -1 == len - 1 && isComplete()) {
                    it.confirmClick()
                } else {
                    it.focusDown(currentFocusPosition)
                }
            }
        }

        view?.findViewById<View>(R.id.focus_up)?.setOnClickListener {
            weakFocusListener.get()?.let {
                // Up is suppressed only on ordinal 0; a null focus gives -1 and still forwards
                // focusUp with null.
                if (currentFocusPosition?.ordinal ?: -1 != 0)
                    it.focusUp(currentFocusPosition)
            }
        }
    }

    private fun updateCounter() {
        val len = baseEnum?.enumConstants?.size ?: 0
        val currentPos = currentFocusPosition?.ordinal ?: -1

        // The counter is 1-based: ordinal 1 of a four-constant enum passes 2 and 4, and no focus
        // passes 0.
        positionCount.text = context.getString(R.string.payment_confirm_counter, currentPos + 1, len).toSpanned()
        if (currentPos == len - 1 && isComplete()) {
            confirmOrder.text = confirmString
        } else {
            confirmOrder.setText(R.string.next)
        }
    }

    private fun isComplete(): Boolean = completeCondition?.invoke() ?: false
}
