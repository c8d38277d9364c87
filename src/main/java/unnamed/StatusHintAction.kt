package unnamed

import android.view.View
import android.widget.TextView
import ru.talvira.app.R
import ru.talvira.app.utils.showTooltip

/**
 * Shows the hint of a cart item's status line on tap: 3 low quantity, 4 expiry date, 5 low quantity of an
 * express (map) order.
 */
class StatusHintAction(private val statusView: TextView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val textId = when (kind) {
            3 -> R.string.r7
            4 -> R.string.gb
            else -> R.string.q7
        }
        statusView.showTooltip(statusView.context.getString(textId))
    }
}
