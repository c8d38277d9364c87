/*
 * Runs the last delivery-confirmation step for a signed-in user and places the order.
 * fillInformation loads the user asynchronously, fills in the fields, locks the phone and marks
 * all three fields valid. If there is no user, it unlocks the phone and shows an error instead.
 * validationSuccessful saves name and email to the profile and creates the delivery order. It then
 * clears the cart and stored delivery data before opening the order list.
 */
package ru.cyrafen.talvira.screens.cart

import android.view.View
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.ShortCart
import ru.cyrafen.talvira.model.UpdateProfile
import ru.cyrafen.talvira.screens.profile.OrderListScreen
import ru.cyrafen.talvira.utils.asyncUI
import ru.cyrafen.talvira.utils.makeChildGone
import ru.cyrafen.talvira.utils.showPopupDialog

class DeliveryConfirmStep3AuthorizedScreen :
    BaseDeliveryConfirmStep3Screen(ru.cyrafen.talvira.R.layout.screen_delivery_confirm_3, false) {

    override fun fillInformation(view: View) {
        asyncUI {
            val user = App.data.user.await()
            if (user != null) {
                nameInput.setText(user.name)
                username = nameInput.text.toString()
                phoneInput.setText(user.phone)

                // The phone field is disabled below, so any focus that lands on it is passed on to
                // the mail field.
                phoneInput.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        mailInput.requestFocus()
                    }
                }
                nameInput.nextFocusDownId = R.id.mail
                phoneInput.isEnabled = false
                // The phone number is read back from the filled input rather than taken from
                // user.phone directly.
                phone = phoneInput.phoneNumber
                mailInput.setText(user.email)
                mail = mailInput.text.toString()
                setPhoneValid(true)
                setNameValid(true)
                setEmailValid(true)

                initEmailField()

                makeChildGone(view, R.id.auth_warning)
            } else {
                phoneInput.isEnabled = true
                checkFilling()
                snackBar(R.string.data_error)
            }
        }
    }

    override suspend fun validationSuccessful() {
        App.data.updateProfile(UpdateProfile("email" to mail, "name" to username)).await()
        val order = App.data.createOrderDelivery(
            provider.provider.id,
            cart.map { ShortCart(it.product.productId, it.count) }.toList(), App.data.cartId, false, address
        ).await()
        // A null order stops here, so the cart and the stored delivery data stay as they are.
        order ?: return

        mainUI?.updateCartPoint()
        App.data.deliveryAddress = null
        App.data.userInfo = null
        App.data.destroyCart().await()
        // The move to the order list happens only in the dialog's callback.
        showPopupDialog(activity, ru.cyrafen.talvira.R.layout.order_add_dialog, 1500) {
            goTo(OrderListScreen().with(order))
        }
    }

    override fun keyboardConfirmClick() {
        super.keyboardConfirmClick()
        // When the provider has terms, the keyboard confirm does not press the next-step button.
        if (!provider.terms.isNullOrEmpty()) return
        view?.findViewById<View>(R.id.delivery_next_step)?.callOnClick()
    }
}
