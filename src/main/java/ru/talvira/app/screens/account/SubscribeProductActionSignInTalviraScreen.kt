/*
 * After a successful sign-in, returns to the Product screen and applies refreshProductDetail to
 * it. That call runs subscribeToProduct when the screen is an AProductDetailScreen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.catalog.AProductDetailScreen

class SubscribeProductActionSignInTalviraScreen : ASignInTalviraScreen() {

    override fun onSignInSuccess() {
        returnToAndApply(Screen.Product, ::refreshProductDetail)
    }

    /**
     * The safe cast makes this a no-op for any other screen type.
     */
    private fun refreshProductDetail(it: AppScreen) {
        (it as? AProductDetailScreen)?.subscribeToProduct()
    }

}
