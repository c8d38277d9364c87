/*
 * After registration completes, returns to the product screen and asks it to subscribe to the
 * product. This only happens if that screen is an AProductDetailScreen.
 */
package ru.talvira.app.screens.account

import ru.talvira.api.model.ApiProduct
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.catalog.AProductDetailScreen

class SubscribeActionRegisterCodeScreen : AnRegisterWithContextCodeScreen<ApiProduct>(ApiProduct::class.java) {
    override fun navigateAfterRegistration() {
        returnToScreen(Screen.Product) { (it as? AProductDetailScreen)?.subscribeToProduct() }
    }
}
