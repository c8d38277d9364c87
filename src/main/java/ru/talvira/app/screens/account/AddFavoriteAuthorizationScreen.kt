/*
 * Authorization prompt whose context, set through addProductToFavorite, is an add-to-favorite
 * action for one product.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction

class AddFavoriteAuthorizationScreen :
    AnAuthorizedTargetActionAuthorizationScreen(R.string.p5) {

    fun addProductToFavorite(productId: Long) =
        withContext(TargetAction.AddProductToFavorite(productId))
}
