/*
 * Unauthorized delivery step 1 goes on to unauthorized step 2, carrying the current delivery
 * parameters.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.logic.navigation.TargetScreen

class UnauthorizedDeliveryConfirmStep1Screen : ADeliveryConfirmStep1Screen(4) {
    override val deliveryTarget get() = TargetScreen.DeliveryStep2Unauthorized(deliveryParams)
}
