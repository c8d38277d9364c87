/*
 * Authorization prompt for subscribing to a product, with an ApiProduct as the carried context.
 * After login it returns to the product screen and subscribes there. The register and sign-in
 * branches use the subscribe-specific screens.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R
import ru.talvira.api.model.ApiProduct
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.catalog.AProductDetailScreen

class SubscribeActionAuthorizationScreen : AnAuthorizationWithContextScreen<ApiProduct>(
    R.string.dialog_authorize_to_add_subscribe_on_product, ApiProduct::class.java
) {
    override fun navigateAfterLogin() {
        // as? gives null for any other screen type, so then no subscription is made.
        returnToScreen(Screen.Product) { (it as? AProductDetailScreen)?.subscribeToProduct() }
    }

    override fun createContextRegisterScreen() = SubscribeActionRegisterScreen()

    override fun createContextSignInScreen() = SubscribeActionSignInTalviraScreen()
}
