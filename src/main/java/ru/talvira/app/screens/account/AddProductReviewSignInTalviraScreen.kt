/*
 * After sign-in, shows the review screen for the ApiProduct taken from this screen's sign-in
 * context.
 */
package ru.talvira.app.screens.account

import ru.talvira.api.model.ApiProduct
import ru.talvira.app.screens.catalog.AddProductReviewScreen

class AddProductReviewSignInTalviraScreen : ASignInTalviraWithContextScreen<ApiProduct>(ApiProduct::class.java) {
    override fun onSignedIn() {
        showScreen(AddProductReviewScreen().withProduct(signInContext()), true)
    }
}
