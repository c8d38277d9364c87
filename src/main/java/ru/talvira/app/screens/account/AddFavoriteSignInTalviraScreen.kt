/*
 * Sign-in path of the add-to-favorites flow: after sign-in it adds the remembered product to
 * favorites, closes back through the flow, then refreshes favorites.
 */
package ru.talvira.app.screens.account

import android.os.Bundle
import ru.talvira.app.screens.AppScreen

class AddFavoriteSignInTalviraScreen : ASignInTalviraScreen() {
    /**
     * Stays -1 until withProductId or restoreState sets it, and is saved under the key ProductId.
     */
    private var productId: Long = -1L

    fun withProductId(value: Long): AddFavoriteSignInTalviraScreen = apply {
        productId = value
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        productId = bundle.getLong("ProductId", -1)
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            putLong("ProductId", productId)
        }
    }

    override fun onSignedIn() {
        addToFavorites(productId) {
            closeUntil(AppScreen.CloseMode.Flow) { mainUI()?.refreshFavorites(true) }
        }
    }
}
