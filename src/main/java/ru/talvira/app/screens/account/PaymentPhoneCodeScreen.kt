package ru.talvira.app.screens.account

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.isActive
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setIfExistsTo

/**
 * Runs after the phone code is accepted and places the order built from params plus an optional
 * promo code.
 */
class PaymentPhoneCodeScreen : ARegisterFirstPhoneCodeScreen(needHideBottomNavigation = false) {

    /**
     * Must be set by withParams or restoreState before onCodeSuccess or onSaveState runs, or the
     * lateinit access throws.
     */
    private lateinit var params: TargetScreen.Payment.Params
    private var promoCode: String? = null

    private fun showCodeError() {
        // goBack runs right after the dialog is requested, not when the dialog is dismissed.
        showDialog({ getTitleText(it) }, { getPositiveText(it) }, { getNegativeText(it) }, { navigateToUserBlock() })
        goBack(BackReason.Error)
    }

    private fun navigateToUserBlock() {
        navigateTo(TargetScreen.UserBlockReason)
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
        showDialog({ getBlockedTitle(it) }, { getBlockedMessage(tillDate, it) }, { getBlockedNegativeText(tillDate, it) }, { navigateToBlockedUserBlock() })
        goBack(BackReason.Error)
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
        navigateTo(TargetScreen.UserBlockReason)
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // A bundle without "Params" leaves params unset and leaves the screen with
        // BackReason.Error.
        bundle.setIfExistsTo("Params", this::params) { goBack(BackReason.Error) }
        promoCode = bundle.getString("PromoCode")
    }

    override fun onSaveState(): Bundle {
        val bundle = super.onSaveState()
        putObjectToBundle(bundle, "Params", params)
        // Only non-null codes are stored; restoreState then reads a missing key back as null.
        promoCode?.let { bundle.putString("PromoCode", it) }
        return bundle
    }

    fun withParams(params: TargetScreen.Payment.Params, promoCode: String?) = this.apply {
        this.params = params
        this.promoCode = promoCode
    }

    override fun onCodeSuccess(code: String) {
        launchTask {
            val result = rpc.createOrder(
                pharmacy = params.chosenPharm.id,
                positions = params.products,
                express = params.isQuickOrder,
                simpleForm = true,
                pickup = params.isPartialPickup,
                pharmacyNetworkId = params.pharmacyNetworkId,
                promoCode = promoCode,
                ps = null
            )
            val confirm = result?.result
            // Set whatever the outcome, including failures and a null response.
            App.getState().setOrdersChanged(true)
            // Once the task is no longer active, no dialogs or navigation follow.
            if (!isActive) return@launchTask

            if (confirm == null) {
                // A null result with no error code falls to else and opens PaymentError.
                when (result?.error?.code) {
                    801, 802, 803, 804, 805, 806, 807, 808, 809 -> goBack(BackReason.Error)
                    // "endsAt" is passed as-is and may be null, which the format string receives.
                    811 -> showBlockedUntil(result?.error?.get("endsAt"))
                    812 -> showCodeError()
                    else -> navigateTo(TargetScreen.PaymentError(params))
                }
            } else {
                cart.clear()
                showNotification(R.string.order_created_notification)
                navigateTo(TargetScreen.OrderDetail(confirm))
                // Back from the order detail goes to OrderList, not to the payment flow.
                navigationHelper.clearBackStack()
                navigationHelper.addToBackStack(TargetScreen.OrderList)
            }
        }
    }

    override fun getAnalyticsParams(source: Boolean): Map<String, Any?> {
        // applied_referral is false for null, empty or whitespace-only codes, while promocode
        // keeps the raw value.
        return mapOf(
            "applied_referral" to !promoCode.isNullOrBlank(),
            "promocode" to promoCode
        )
    }

}
