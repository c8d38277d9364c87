/*
 * After registration, pushes the review screen for the ApiProduct held as this screen's register
 * context.
 */
package ru.talvira.app.screens.account

import ru.talvira.api.model.ApiProduct
import ru.talvira.app.screens.catalog.AddProductReviewScreen

class AddProductReviewRegisterCodeScreen : ARegisterWithContextCodeScreen<ApiProduct>(ApiProduct::class.java) {
    override fun onRegistered() {
        pushScreen(AddProductReviewScreen().withProduct(registerContext()))
    }
}
