/*
 * Places an order for the cart described in paymentParams once the phone code is confirmed, then
 * routes on the outcome. withParams or restoreState must set paymentParams before saveState or
 * onCodeSuccess runs. onCodeSuccess sends createOrder, refreshes the change tracker, and then
 * branches. A returned result clears the cart and resets navigation to the order list and the new
 * order's detail. A missing result is sorted by error code into a notification and close, a block
 * dialog, or the payment error screen.
 */
package ru.talvira.app.screens.account

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.isActive
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.getApiErrorText
import ru.talvira.app.model.local.Text
import unnamed.launchTask
import unnamed.showConfirmDialog

/**
 * Runs after the phone code is accepted and places the order built from paymentParams plus an optional
 * promo code.
 */
class PaymentPhoneCodeScreen : ARegisterFirstPhoneCodeScreen(sendUserInfo = false) {

    /**
     * Because this is lateinit, reading it in saveState or onCodeSuccess before withParams or a
     * restore that found Params throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentParams: TargetScreen.Payment.Params
    /**
     * Null means no promo code, so saveState writes no PromoCode key and restoreState reads null
     * back.
     */
    private var promoCode: String? = null

    private fun showCodeError() {
        val context = context ?: return
        // The title is shown apart, and the message and action strings are joined with a newline
        // into one message; the first callback does nothing and the second opens the block reason
        // screen.
        showConfirmDialog(
            Text.Direct(getTitleText(context).toString()),
            Text.Direct("${getPositiveText(context)}\n${getNegativeText(context)}"),
            {},
            { navigateToUserBlock() },
        )
        // The screen closes with BackReason.Error as soon as the dialog is requested, without
        // waiting for a choice.
        closeScreen(BackReason.Error)
    }

    private fun navigateToUserBlock() {
        navigateTo(TargetScreen.UserBlockReason, null)
    }

    private fun getTitleText(context: Context): CharSequence {
        return context.getString(R.string.block_dialog_title)
    }

    private fun getPositiveText(context: Context): CharSequence {
        return context.getString(R.string.block_dialog_message)
    }

    private fun getNegativeText(context: Context): CharSequence {
        return context.getString(R.string.block_dialog_action)
    }

    private fun showBlockedUntil(tillDate: String?) {
        val context = context ?: return
        // This builds the same dialog as showCodeError, but the message and action strings are
        // formatted with tillDate, which is whatever the error returned for endsAt.
        showConfirmDialog(
            Text.Direct(getBlockedTitle(context).toString()),
            Text.Direct("${getBlockedMessage(tillDate, context)}\n${getBlockedNegativeText(tillDate, context)}"),
            {},
            { navigateToBlockedUserBlock() },
        )
        closeScreen(BackReason.Error)
    }

    private fun getBlockedTitle(context: Context): CharSequence {
        return context.getString(R.string.block_dialog_title)
    }

    private fun getBlockedMessage(tillDate: String?, context: Context): CharSequence {
        return context.getString(R.string.block_dialog_message_until, tillDate)
    }

    private fun getBlockedNegativeText(tillDate: String?, context: Context): CharSequence {
        return context.getString(R.string.block_dialog_action, tillDate)
    }

    private fun navigateToBlockedUserBlock() {
        navigateTo(TargetScreen.UserBlockReason, null)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // A bundle without "Params" leaves paymentParams unset and leaves the screen with
        // BackReason.Error.
        bundle.getObjectFromBundleByClass("Params", TargetScreen.Payment.Params::class.java)?.let { paymentParams = it }
            ?: closeScreen(BackReason.Error)
        promoCode = bundle.getString("PromoCode")
    }

    override fun saveState(): Bundle {
        val bundle = super.saveState()
        // Reads paymentParams, so withParams or a successful restore must come first.
        bundle.putObjectToBundle("Params", paymentParams)
        promoCode?.let { bundle.putString("PromoCode", it) }
        return bundle
    }

    /**
     * Returns this same screen, so the call can be chained right after construction, before the
     * screen is shown.
     */
    fun withParams(paymentParams: TargetScreen.Payment.Params, promoCode: String?) = this.apply {
        this.paymentParams = paymentParams
        this.promoCode = promoCode
    }

    override fun onCodeSuccess(code: String) {
        // The request runs in this screen's launch scope; once that scope is cancelled, the
        // isActive check below skips all navigation and dialogs.
        launchTask(launchScope()) {
            val result = App.rpc.createOrder(
                pharmacy = paymentParams.pharmacyId,
                positions = paymentParams.cart,
                express = paymentParams.fromPickup,
                simpleForm = true,
                isPartial = paymentParams.partial,
                pharmacyNetworkId = paymentParams.networkId,
                promoCode = promoCode,
                paymentType = null
            )
            // A null response and a response without a result both lead to the error branch.
            val confirm = result?.result
            // The tracker reloads before the isActive check, so it refreshes even if the screen is
            // already gone.
            App.changeDataTracker.load(true)
            if (!isActive) return@launchTask

            if (confirm == null) {
                // A null response gives a null code here and falls to PaymentError with the same
                // params.
                when (result?.error?.code) {
                    // The refusal's reason (a product sold out meanwhile) is shown over the confirmation returned to.
                    801, 802, 803, 804, 805, 806, 807, 808, 809 -> {
                        context?.getApiErrorText(result?.error)?.let { showErrorNotification(it) }
                        closeScreen(BackReason.Error)
                    }
                    811 -> showBlockedUntil(result?.error?.get("endsAt"))
                    812 -> showCodeError()
                    else -> navigateTo(TargetScreen.PaymentError(paymentParams), null)
                }
            } else {
                // On success the cart is cleared first, then the message is shown, then the stack
                // is reset to the order list and the detail for the new orderId.
                App.appContext.updateCart(null)
                showMessage(R.string.order_created_notification)
                router.resetTo(TargetScreen.OrderList(), TargetScreen.OrderDetail(confirm.orderId))
            }
        }
    }

    override fun getScreenParams(source: Boolean): Map<String, Any> {
        // applied_referral is false for null, empty or whitespace-only codes, while promocode
        // keeps the raw value (a null one is left out).
        return buildMap {
            put("applied_referral", !promoCode.isNullOrBlank())
            promoCode?.let { put("promocode", it) }
        }
    }

}
