/*
 * Asks the user to authorize before adding a product to favourites, and carries the product id
 * through saved state and into the register and sign-in targets. If the user is already logged in,
 * performLoginAction sends the add request and then leaves the sign-in flow. The id stays -1 until
 * setProductId is called.
 */
package ru.talvira.app.screens.account

import android.os.Bundle
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen

class AddFavoritesAuthorizationScreen : AnActionAuthorizationScreen(R.string.favorites_auth_error) {
    /**
     * -1 means no product; it is also the default when the bundle has no "ProductId" key.
     */
    private var productId = -1L

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        productId = bundle.getLong("ProductId", -1L)
    }

    override fun saveState(): Bundle {
        val bundle = super.saveState()
        bundle.putLong("ProductId", productId)
        return bundle
    }

    override fun performLoginAction() {
        launchScope().launch {
            // addFavoriteProduct reloads the favourite ids itself.
            val api = App.rpc.addFavoriteProduct(productId)
            // If the coroutine was cancelled while the request ran, the screen is not touched.
            if (!isActive) return@launch
            // A null result is treated as a failed request.
            if (api == null) {
                showErrorNotification()
            }
            // Reached whether or not the request failed; the sign-in flow is left.
            closeScreen(BackReason.Flow)
        }
    }

    /**
     * The pending action carries the product id, so the product can still be added once
     * registration finishes.
     */
    override fun getRegisterTargetScreen() = TargetScreen.RegisterWithAction(TargetAction.AddProductToFavorite(productId))

    override fun getSignInTargetScreen() = TargetScreen.SignInWithAction(TargetAction.AddProductToFavorite(productId))

    fun setProductId(productId: Long): AddFavoritesAuthorizationScreen {
        this.productId = productId
        return this
    }
}
