/*
 * Click listener for the order cancel-reason screen, chosen by kind. Kind 0 navigates back. Any
 * other kind hides the keyboard and then cancels the order with the selected reason, or shows a
 * message when no reason is selected.
 */
package unnamed

import android.view.View
import ru.talvira.app.screens.order.OrderCancelReasonScreen

class OrderCancelClickListener(
    val target: OrderCancelReasonScreen,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> target.goBack()
            else -> {
                // The keyboard is hidden before the reason is checked, so it closes even when only
                // the message appears.
                ViewUtils.hideKeyboardFromFragment(target)
                val reason = target.selectedReason
                if (reason != null) {
                    val order = target.order
                    target.cancelOrder(order, reason)
                } else {
                    ScreenToaster.showMessage(target, 2131953647, emptyArray(), null, 12)
                }
            }
        }
    }
}
