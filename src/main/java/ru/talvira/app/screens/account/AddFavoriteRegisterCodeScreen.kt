/*
 * Code-entry step that ends the add-to-favorites flow: after registration it adds the stored
 * product to favorites, then closes screens back through the flow and refreshes favorites.
 */
package ru.talvira.app.screens.account

import android.os.Bundle
import ru.talvira.app.screens.AppScreen

class AddFavoriteRegisterCodeScreen : ARegisterCodeScreen() {
    private var productId: Long = -1L

    /**
     * Closing and refreshing happen only in the callback given to addToFavorites, so they run
     * after the add.
     */
    override fun onRegistered() {
        addToFavorites(productId) {
            closeUntil(AppScreen.CloseMode.Flow) { mainUI()?.refreshFavorites(true) }
        }
    }

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        productId = bundle.getLong("ProductId", -1)
    }

    override fun saveState(): Bundle {
        // Builds on the parent's bundle, so the parent's saved state is kept next to the product
        // id.
        return super.saveState().apply {
            putLong("ProductId", productId)
        }
    }

    fun withProductId(value: Long): AddFavoriteRegisterCodeScreen = apply {
        productId = value
    }
}
