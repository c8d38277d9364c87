/*
 * Sets up authorized delivery step one with three steps, then goes on to authorized step two with
 * the current parameters.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.logic.navigation.TargetScreen

class AuthorizedDeliveryConfirmStep1Screen : ADeliveryConfirmStep1Screen(
    totalSteps = 3
) {
    override val deliveryTarget: TargetScreen.DeliveryStep2Authorized
        get() = TargetScreen.DeliveryStep2Authorized(deliveryParams)
}
