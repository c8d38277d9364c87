package ru.talvira.app.screens.account

import android.content.Context
import android.os.Bundle

import kotlinx.coroutines.isActive

import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.setIfExistsTo
import ru.talvira.app.utils.putObjectToBundle

class PaymentCodeScreen : ARegisterFirstCodeScreen(false) {

    private lateinit var params: TargetScreen.Payment.Params
    private var promoCode: String? = null


    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)

        // A restored bundle without Params cannot place an order, so the screen leaves with an
        // error.
        bundle.setIfExistsTo("Params", ::params) {
            goBackOnError()
        }
        promoCode = bundle.getString("PromoCode")
    }

    override fun onSaveState(): Bundle {
        return super.onSaveState().apply {
            putObjectToBundle("Params", params)
            // Saved only when set; restore reads an absent key back as null.
            promoCode?.also { putString("PromoCode", it) }
        }
    }

    /**
     * Must be called before the screen is shown or saved, because params is lateinit and
     * onSaveState reads it.
     */
    fun withParams(
        params: TargetScreen.Payment.Params,
        promoCode: String?,
    ): PaymentCodeScreen {
        this.params = params
        this.promoCode = promoCode
        return this
    }

    /*
     *  Order payment
     *
     */

    override fun onCodeSuccess(code: String) {
        launchInScreenScope {
            val call = rpc.createOrder(
                params.chosenPharm.id,
                params.products,
                params.isQuickOrder,
                true,
                params.isPartialPickup,
                params.pharmacyNetworkId,
                promoCode,
                null,
            )
            val order = call?.result
            // Flagged before the cancellation check, because the order may already exist on the
            // server even if this screen is gone.
            App.appState().setNeedsRefresh(true)
            // The RPC suspends, so the screen may have been closed by now; nothing below should
            // run on a cancelled scope.
            if (!isActive) {
                return@launchInScreenScope
            }
            if (order == null) {
                // If the call itself is null, the code is null too, so it falls to the
                // PaymentError screen.
                when (call?.error?.code) {
                    801,
                    802,
                    803,
                    804,
                    805,
                    806,
                    807,
                    808,
                    809 -> goBackOnError()
                    // endsAt is passed on as is and may be null.
                    811 -> showBlockedUntilError(tillDate = call?.error?.get("endsAt"))
                    812 -> showForeverBlockError()
                    else -> openScreen(TargetScreen.PaymentError(params))
                }
            } else {
                checkout.reset()
                showNotification(R.string.O8)
                openScreen(TargetScreen.OrderDetail(order))
                // Runs after OrderDetail is opened, so back from the detail leads to OrderList and
                // not to the code or checkout screens.
                navigator.clearBackStack()
                navigator.addToBackStack(TargetScreen.OrderList)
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
        showActionNotification(
            { it.getUntilDefaultMessage() },
            { it.getUntilMessage(tillDate) },
            { it.getBlockMessageWithDate(tillDate) },
            { openUserBlock() },
        )
        goBack(BackReason.Error)
    }

    private fun showForeverBlockError() {
        showActionNotification(
            { it.getDefaultErrorMessage() },
            { it.getForeverBlockMessage() },
            { it.getBlockMessage() },
            { openUserBlockForever() },
        )
        goBack(BackReason.Error)
    }

    private fun openUserBlock() {
        openScreen(TargetScreen.UserBlockReason)
    }

    private fun openUserBlockForever() {
        openScreen(TargetScreen.UserBlockForeverReason)
    }

    private fun goBackOnError() {
        goBack(BackReason.Error)
    }

    /*
     *  Analytics
     *
     */


    override fun getAnalyticsParams(showEnterCode: Boolean): Map<String, Any?> {
        // A null or blank promo code both report false.
        return mapOf(
            "applied_referral" to !promoCode.isNullOrBlank(),
            "promocode" to promoCode,
        )
    }
}
