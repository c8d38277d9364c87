/*
 * Unauthorized delivery step 2 chooses unauthorized step 3 as the next screen.
 */
package ru.talvira.app.screens.cart

import ru.talvira.api.model.ApiDeliveryOption
import ru.talvira.app.logic.navigation.TargetScreen

class UnauthorizedDeliveryConfirmStep2Screen : ADeliveryConfirmStep2Screen(4) {
    /**
     * The step-3 target takes the option before the rules flag, which is the reverse of this
     * method's order.
     */
    override fun buildDeliveryTarget(
        params: TargetScreen.Delivery.Params,
        showRulesConfirmation: Boolean,
        option: ApiDeliveryOption
    ): TargetScreen.Delivery = TargetScreen.DeliveryStep3Unauthorized(params, option, showRulesConfirmation)
}
