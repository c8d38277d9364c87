package ru.talvira.app.screens.account

import android.os.Bundle
import kotlinx.coroutines.isActive
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen

class AddFavoritesAuthorizationScreen : AnActionAuthorizationScreen(R.string.favorites_auth_error) {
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

    override fun navigateAfterLogin() {
        launchCoroutine {
            val api = App.rpc.addFavoriteProduct(productId)
            // If the coroutine was cancelled while the request ran, stop here and do not navigate.
            if (!isActive) return@launchCoroutine
            if (api == null) {
                handleError()
            }
            // Reached whether or not the request failed; the category flow is reloaded and
            // favorites refreshed from the server.
            returnToCategory(AppScreen.Category.Flow) {
                it.reload()
                findMainUI()?.refreshFavorites(true)
            }
        }
    }

    /**
     * Both the register and sign-in paths receive the same product id.
     */
    override fun createRegisterScreen() = AddFavoriteRegisterScreen().setProductId(productId)

    override fun createSignInScreen(): AddFavoriteSignInTalviraScreen = AddFavoriteSignInTalviraScreen().setProductId(productId)

    fun setProductId(productId: Long): AddFavoritesAuthorizationScreen {
        this.productId = productId
        return this
    }
}
