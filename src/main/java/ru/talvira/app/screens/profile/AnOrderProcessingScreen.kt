/*
 * Base for order screens that cancel an order: cancelOrder logs the chosen reason, sends the
 * reason's id and value to the server for orderId, then updates the UI. On success the order list
 * reloads and the screen closes with a message, after a confirmation dialog when the order was
 * paid; otherwise an error notification is shown.
 */
package ru.talvira.app.screens.profile

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiOrder
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

abstract class AnOrderProcessingScreen<VB : ViewBinding>(
    binderClass: Class<VB>,
    screen: Screen,
    storeInBackStack: Boolean = true,
    holdView: Boolean = false
) : AppScreen<VB>(binderClass, screen, holdView, storeInBackStack, ScreenGroup.Orders) {
    abstract val orderId: Long

    private fun notifyCancelled() {
        showMessage(R.string.order_cancelled)
        closeScreen(BackReason.Flow)
    }

    /**
     * The server receives only id and value, both nullable; each implementation here fills at most
     * one of them.
     */
    protected interface CancelReason {
        val id: Long?
        val title: CharSequence
        val value: String?
    }

    protected class UserReason(
        override val title: String, private val valueGetter: () -> String?
    ) : CancelReason {
        override val id: Long? = null
        /**
         * Read anew on every access, so the request carries whatever the getter returns at that
         * moment.
         */
        override val value: String?
            get() = valueGetter()
    }

    protected data class AutoReason(
        override val value: String? = null
    ) : CancelReason {
        override val id: Long? = null
        /**
         * Falls back to a fixed placeholder when no value is given.
         */
        override val title: String = value ?: "<none>"
    }

    protected data class PredefinedReason(
        override val id: Long, override val title: CharSequence
    ) : CancelReason {
        override val value: String? = null
    }

    protected fun cancelOrder(order: ApiOrder, reason: CancelReason) {
        // Free-text reasons are logged as "other" rather than their text; auto reasons log their
        // value, which may be null.
        when (reason) {
            is UserReason -> {
                logEvent("cancel order", "reason" to "other")
            }

            is PredefinedReason -> {
                logEvent("cancel order", "reason" to reason.title)
            }

            is AutoReason -> {
                logEvent("cancel order", "reason" to reason.value)
            }
        }
        lifecycleScope.launch {
            val success =
                App.rpc.requestOrderCancel(orderId, reason.id, reason.value)
            // Skips all UI work if the scope was cancelled while the request ran.
            if (!isActive) {
                return@launch
            }
            hideLoading()
            // A null result counts as failure, the same as false.
            if (success == true) {
                router.reloadOrders()
                if (order.paymentInfo?.isPaid == true) {
                    showConfirmDialog(
                        titleId = R.string.paid_order_cancelled_title,
                        messageId = R.string.paid_order_cancelled_message
                    ) {
                        notifyCancelled()
                    }
                } else {
                    notifyCancelled()
                }
            } else {
                showErrorNotification()
            }
        }
    }
}
