/*
 * Confirms a payment with a code and then places the order. withParams must supply the payment
 * parameters and promo code first, and saveState and restoreState carry them across recreation
 * under the keys "Params" and "PromoCode". When a code succeeds, onCodeSuccess sends createOrder
 * through App.rpc inside a task and refreshes App.changeDataTracker. A placed order clears the
 * cart and resets navigation to the order detail. A refusal is routed by its error code to going
 * back, a block dialog or the payment error screen. getScreenParams reports whether a promo code
 * was used.
 */
package ru.talvira.app.screens.account

import android.content.Context
import android.os.Bundle

import kotlinx.coroutines.isActive

import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text
import unnamed.launchTask
import unnamed.showConfirmDialog
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.getApiErrorText
import ru.talvira.app.utils.putObjectToBundle

class PaymentCodeScreen : ARegisterFirstCodeScreen(false) {

    private lateinit var paymentParams: TargetScreen.Payment.Params
    private var promoCode: String? = null


    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)

        // If the bundle holds no stored parameters, the screen closes with BackReason.Error rather
        // than working without them.
        bundle.getObjectFromBundleByClass("Params", TargetScreen.Payment.Params::class.java)?.let { paymentParams = it }
            ?: goBackOnError()
        promoCode = bundle.getString("PromoCode")
    }

    override fun saveState(): Bundle {
        return super.saveState().apply {
            putObjectToBundle("Params", paymentParams)
            // The key is written only when a code exists, so a later getString returns null, the
            // same as never having a code.
            promoCode?.also { putString("PromoCode", it) }
        }
    }

    /**
     * Must be called before the screen is shown or saved, because paymentParams is lateinit and
     * onSaveState reads it.
     */
    fun withParams(
        paymentParams: TargetScreen.Payment.Params,
        promoCode: String?,
    ): PaymentCodeScreen {
        this.paymentParams = paymentParams
        this.promoCode = promoCode
        return this
    }

    /*
     *  Order payment
     *
     */

    override fun onCodeSuccess(code: String) {
        launchTask(launchScope()) {
            val call = App.rpc.createOrder(
                paymentParams.pharmacyId,
                paymentParams.cart,
                paymentParams.fromPickup,
                true,
                paymentParams.partial,
                paymentParams.networkId,
                promoCode,
                null,
            )
            // A null call and a call with a null result both take the failure branch; with a null
            // call the error code is null, so it goes to PaymentError.
            val order = call?.result
            // The reload runs after every attempt, successful or not, and before the cancellation
            // check.
            App.changeDataTracker.load(true)
            // If the task was cancelled while the request ran, nothing is shown and no navigation
            // happens.
            if (!isActive) {
                return@launchTask
            }
            if (order == null) {
                when (call?.error?.code) {
                    // Only codes 801 through 809 take this branch; 810, for example, falls to else
                    // and opens PaymentError.
                    801,
                    802,
                    803,
                    804,
                    805,
                    806,
                    807,
                    808,
                    809 -> {
                        // The refusal's reason (a product sold out meanwhile) is shown over the confirmation returned to.
                        context?.getApiErrorText(call?.error)?.let { showErrorNotification(it) }
                        goBackOnError()
                    }
                    // The error's "endsAt" value is inserted unchanged as the date in both lines
                    // of the message.
                    811 -> showBlockedUntilError(tillDate = call?.error?.get("endsAt"))
                    812 -> showForeverBlockError()
                    else -> navigateTo(TargetScreen.PaymentError(paymentParams), null)
                }
            } else {
                // The ordered items have left the cart, so the local cart is cleared before the
                // success message.
                App.appContext.updateCart(null)
                showMessage(R.string.O8)
                // Back from the detail leads to OrderList and not to the code or checkout screens.
                router.resetTo(TargetScreen.OrderList(), TargetScreen.OrderDetail(order.orderId))
            }
        }
    }

    private fun Context.getDefaultErrorMessage() = getString(R.string.Q4)
    private fun Context.getForeverBlockMessage() = getString(R.string.O4)
    private fun Context.getBlockMessage() = getString(R.string.N4)
    private fun Context.getUntilDefaultMessage() = getString(R.string.Q4)
    private fun Context.getUntilMessage(tillDate: String?) = getString(R.string.P4, tillDate)
    private fun Context.getBlockMessageWithDate(tillDate: String?) = getString(R.string.N4, tillDate)

    private fun showBlockedUntilError(tillDate: String?) {
        // With no context, neither a dialog is shown nor the screen closed.
        val context = context ?: return
        showConfirmDialog(
            Text.Direct(context.getUntilDefaultMessage()),
            Text.Direct(context.getUntilMessage(tillDate) + "\n" + context.getBlockMessageWithDate(tillDate)),
            {},
            { openUserBlock() },
        )
        // The screen closes right after the dialog is requested, not when the dialog is answered.
        closeScreen(BackReason.Error)
    }

    private fun showForeverBlockError() {
        val context = context ?: return
        showConfirmDialog(
            Text.Direct(context.getDefaultErrorMessage()),
            Text.Direct(context.getForeverBlockMessage() + "\n" + context.getBlockMessage()),
            {},
            { openUserBlockForever() },
        )
        closeScreen(BackReason.Error)
    }

    private fun openUserBlock() {
        navigateTo(TargetScreen.UserBlockReason, null)
    }

    private fun openUserBlockForever() {
        navigateTo(TargetScreen.UserBlockForeverReason, null)
    }

    /**
     * Shared by restoreState, for missing parameters, and by the refusal codes 801 through 809.
     */
    private fun goBackOnError() {
        closeScreen(BackReason.Error)
    }

    /*
     *  Analytics
     *
     */


    override fun getScreenParams(source: Boolean): Map<String, Any> {
        // A null or blank promo code both report false; a null code is left out.
        return buildMap {
            // A blank code such as " " reports false here but is still put under "promocode"
            // below.
            put("applied_referral", !promoCode.isNullOrBlank())
            promoCode?.let { put("promocode", it) }
        }
    }
}
