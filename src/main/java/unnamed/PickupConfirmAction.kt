/*
 * Builds a suspend block that reads everything it needs from the screen, sends one order call,
 * then logs one analytics event per outcome: success, API error, or no reply. On success it resets
 * saved payment data, shows a toast and pushes the new order onto the action stack. Otherwise it
 * reports the error through the screen, a blocking dialog or the payment error screen.
 * Cancellation is checked before any state or UI changes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiError
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.Call
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.cart.PickupConfirmScreen

// Submits the pickup order, reports the outcome to analytics and routes the user accordingly.
fun PickupConfirmAction(screen: PickupConfirmScreen): suspend CoroutineScope.() -> Unit = {
    with(screen) {
        val call: Call<ApiOrder>? = rpc().sendOrderAnalytics(
            pharmacyId,
            products,
            isQuickOrder,
            false,
            params.isPartialPickup,
            pharmacyNetworkId,
            promoCodeIfVerified,
            if (discountType == DiscountType.Bonuses) {
                // Bonuses are sent only for the Bonuses discount type with a verified email; a
                // null status is parsed as Unknown.
                val status = calculatedCart.emailVerificationStatus
                val verification = if (status != null) EmailVerificationStatus.parse(status) else EmailVerificationStatus.Unknown
                if (verification.isVerified) bonuses else null
            } else null
        )
        // With no call, both values stay null, which leads to the "network failed" event and later
        // to the payment error screen.
        val result: ApiOrder? = call?.result
        val error: ApiError? = call?.error
        if (result != null) {
            analytics().trackListCount(analyticsSource, products, result.orderId, isQuickOrder)
        } else if (error != null) {
            analytics().trackListAction(analyticsSource, products, error.code.toString(), isQuickOrder)
        } else {
            analytics().trackListAction(analyticsSource, products, "network failed", isQuickOrder)
        }
        // Analytics has already been logged; a cancelled scope skips all state and navigation
        // changes.
        if (!isActive) return@with
        trackOrderResult(null)
        if (result != null) {
            changeTracker().addFlag(ChangeFlag.NoOpEvent)
            (preferences() as AppPreferences).run {
                setDeliveryFilter(null)
                setPaymentDeliveryAddress(null)
                setPaymentUserInfo(null)
                setPaymentPromoCode("")
            }
            if (!isActive) return@with
            toast(R.string.order_button_label_send)
            val tracker = analytics()
            val orderId = result.orderId
            tracker.launchTask { tracker.trackEcommerceSuccessPurchaseEvent(orderId) }
            router.actionStack.push(TargetAction.ShowNewlyCreatedOrder(result))
        } else {
            // A readable message takes precedence over the error code and goes to applyPromoCode.
            val message: String? = getErrorMessage(error)
            if (message != null) {
                applyPromoCode(message)
                setSubmitEnabled(false)
            } else {
                when (error?.code) {
                    811 -> {
                        // The dialog gets the error's endsAt field, or a blank string when it is
                        // absent.
                        val end = error["endsAt"] ?: ""
                        setSubmitEnabled(false)
                        router.openTarget(TargetDialog.UserBlocked(end))
                    }
                    812 -> {
                        setSubmitEnabled(false)
                        router.openTarget(TargetDialog.UserBlockedPermanently)
                    }
                    else -> {
                        navigateTo(TargetScreen.PaymentError(params), null)
                    }
                }
            }
        }
    }
}
