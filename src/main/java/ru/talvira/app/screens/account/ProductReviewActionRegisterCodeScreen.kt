/*
 * Once the registration code is confirmed, returns to the Product screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.screens.Screen

class ProductReviewActionRegisterCodeScreen : ARegisterCodeScreen() {

    override fun onCodeConfirmed() {
        returnTo(Screen.Product)
    }

}
