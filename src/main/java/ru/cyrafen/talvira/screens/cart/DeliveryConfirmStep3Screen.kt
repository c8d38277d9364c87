/*
 * Guest variant: there is no prefill, and the screen only runs checkFilling. On success it places
 * no order here and hands the contact data, cart lines, provider id and address to the
 * payment-code screen.
 */
package ru.cyrafen.talvira.screens.cart

import android.view.View
import ru.cyrafen.talvira.model.ShortCart
import ru.cyrafen.talvira.screens.account.DeliveryPaymentCodeScreen

class DeliveryConfirmStep3Screen :
    BaseDeliveryConfirmStep3Screen(ru.cyrafen.talvira.R.layout.screen_delivery_confirm_3_unathorized, true) {

    override fun fillInformation(view: View) {
        checkFilling()
    }

    override suspend fun validationSuccessful() {
        goTo(DeliveryPaymentCodeScreen().with(phone, username, mail, cart.map { ShortCart(it.product.productId, it.count) }.toList(), provider.provider.id, address))
    }
}
