/*
 * After a successful sign-in, this screen returns to the Product screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.screens.Screen

class ProductReviewActionSignInTalviraScreen : ASignInTalviraScreen() {

    override fun onSignInSuccess() {
        returnTo(Screen.Product)
    }

}
