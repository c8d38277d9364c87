/*
 * After sign-in, returns to the product screen and triggers subscribeToProduct there. Any screen
 * that is not an AProductDetailScreen is left unchanged.
 */
package ru.talvira.app.screens.account

import ru.talvira.api.model.ApiProduct
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.catalog.AProductDetailScreen

class SubscribeActionSignInTalviraScreen : ASignInTalviraWithContextScreen<ApiProduct>(ApiProduct::class.java) {
    override fun navigateAfterSignIn() {
        returnToScreen(Screen.Product) { screen -> (screen as? AProductDetailScreen)?.subscribeToProduct() }
    }
}
