package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import ru.talvira.app.R
import ru.talvira.app.ui.CollapsibleToolbar

internal class InsetsListener(
    private val value: Int,
    private val mode: Int
) : OnApplyWindowInsetsListener,
    ValueMapper,
    ListenerEvent {

    /**
     * owner, first and second are ignored, so this always builds mode 0.
     */
    constructor(owner: EventOwner, value: Int, first: EventState, second: EventState) : this(value, 0)

    // Applies the top system bar inset plus the offset to the height, the toolbar or the top margin
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (mode) {
            4 -> view.updateLayoutParams {
                height = systemBars.top + value
            }

            // Mode 5 requires a CollapsibleToolbar view, otherwise the cast throws.
            5 -> (view as CollapsibleToolbar).run {
                w(R.id.progress_bar).p(R.id.start, systemBars.top)
                setMinimumHeight(value + systemBars.top)
            }

            else -> view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Requires MarginLayoutParams; e.g. a top inset of 24 and value 8 gives a margin
                // of 32.
                topMargin = (if (false) 0 else systemBars.top) + value
            }
        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }

    // Maps any value to the configured one
    override fun apply(o: Any?): Any? {
        // Non-Int input throws ClassCastException even though the result ignores it.
        o as Int
        return value
    }

    // Hands the configured value to the given target or listener
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 requires an EventTargetImpl; hasStateOne is only ever set here, never
                // cleared.
                val target = (o as EventTarget) as EventTargetImpl
                if (value == 1) target.hasStateOne = true
                target.state = value
            }

            1 -> (o as StateListener).setPrimary(value)

            else -> (o as StateListener).setSecondary(value)
        }
    }
}
