/*
 * A registration code screen in the delivery flow. configure supplies the delivery parameters and
 * the chosen option, and saveState and restoreState carry them across recreation. A successful
 * code then moves on to the unauthorized fourth delivery step with both values.
 */
package ru.talvira.app.screens.account

import android.os.Bundle
import ru.talvira.api.model.ApiDeliveryOption
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.getObjectFromBundleByClass

class DeliveryPaymentCodeScreen : ARegisterFirstCodeScreen(false) {

    /**
     * This is lateinit: configure or restoreState must set it before saveState or onCodeSuccess
     * run, or access throws.
     */
    private lateinit var deliveryParams: TargetScreen.Delivery.Params

    private lateinit var deliveryOption: ApiDeliveryOption

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // A missing bundle entry leaves the field as it was instead of clearing it.
        bundle.getObjectFromBundleByClass("Params", TargetScreen.Delivery.Params::class.java)?.let { deliveryParams = it }
        bundle.getObjectFromBundleByClass("Option", ApiDeliveryOption::class.java)?.let { deliveryOption = it }
    }

    /**
     * Keys must match those read back in restoreState.
     */
    override fun saveState(): Bundle {
        return super.saveState().apply {
            putObjectToBundle("Params", deliveryParams)
            putObjectToBundle("Option", deliveryOption)
        }
    }

    /**
     * Returns this screen via apply, so the call chains after construction.
     */
    fun configure(deliveryParams: TargetScreen.Delivery.Params, deliveryOption: ApiDeliveryOption) = apply {
        this.deliveryParams = deliveryParams
        this.deliveryOption = deliveryOption
    }

    override fun onCodeSuccess(code: String) {
        // The entered code is not passed on; only deliveryParams and option are.
        navigateTo(TargetScreen.DeliveryStep4Unauthorized(deliveryParams, deliveryOption), null)
    }
}
