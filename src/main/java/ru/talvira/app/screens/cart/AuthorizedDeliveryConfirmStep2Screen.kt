/*
 * Sets up delivery step two with three steps; the chosen option always leads to authorized step
 * four with the params, whatever showRulesConfirmation is.
 */
package ru.talvira.app.screens.cart

import ru.talvira.api.model.ApiDeliveryOption
import ru.talvira.app.logic.navigation.TargetScreen

class AuthorizedDeliveryConfirmStep2Screen : ADeliveryConfirmStep2Screen(
    totalSteps = 3
) {
    override fun buildDeliveryTarget(
        params: TargetScreen.Delivery.Params,
        showRulesConfirmation: Boolean,
        option: ApiDeliveryOption
    ): TargetScreen.Delivery {
        return TargetScreen.DeliveryStep4Authorized(params, option)
    }
}
