package ru.talvira.app.screens.account

import android.os.Bundle
import ru.talvira.api.model.ApiDeliveryOption
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.putObjectToBundle
import ru.talvira.app.utils.setIfExistsTo

class DeliveryPaymentCodeScreen : ARegisterFirstCodeScreen(false) {

    /**
     * Both lateinit fields are set only by configure; reading them earlier throws.
     */
    private lateinit var params: TargetScreen.Delivery.Params

    private lateinit var deliveryOption: ApiDeliveryOption

    override fun onRestoreState(bundle: Bundle) {
        super.onRestoreState(bundle)
        bundle.setIfExistsTo("Params", this::params)
        bundle.setIfExistsTo("Option", this::deliveryOption)
    }

    /**
     * Keys must match those read back in onRestoreState.
     */
    override fun onSaveState(): Bundle {
        return super.onSaveState().apply {
            putObjectToBundle("Params", params)
            putObjectToBundle("Option", deliveryOption)
        }
    }

    /**
     * Call before the screen saves state or verifies a code.
     */
    fun configure(params: TargetScreen.Delivery.Params, deliveryOption: ApiDeliveryOption) = apply {
        this.params = params
        this.deliveryOption = deliveryOption
    }

    override fun onCodeVerified(code: String) {
        // The entered code is not passed on; only params and option are.
        openScreen(TargetScreen.DeliveryStep4Unauthorized(params, deliveryOption))
    }
}
