/*
 * Registration step that carries an ApiProduct context and creates the review code-entry screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.api.model.ApiProduct

class AddProductReviewRegisterScreen : ARegisterWithContextScreen<ApiProduct>(ApiProduct::class.java) {
    override fun createContextCodeScreen(): AddProductReviewRegisterCodeScreen {
        return AddProductReviewRegisterCodeScreen()
    }
}
