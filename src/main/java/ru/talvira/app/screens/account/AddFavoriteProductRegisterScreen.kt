/*
 * Registration step in the add-to-favorites flow: it keeps the product id across state save and
 * restore and hands it to the code-entry screen it creates.
 */
package ru.talvira.app.screens.account

import android.os.Bundle

class AddFavoriteProductRegisterScreen : ARegisterScreen() {
    /**
     * Stays -1 unless withProductId or restoreState sets it.
     */
    private var productId: Long = -1L

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        productId = bundle.getLong("ProductId", -1)
    }

    override fun saveState(): Bundle {
        return Bundle().apply {
            putLong("ProductId", productId)
        }
    }

    override fun createCodeScreen(): AddFavoriteRegisterCodeScreen {
        return AddFavoriteRegisterCodeScreen().withProductId(productId)
    }

    fun withProductId(value: Long): AddFavoriteProductRegisterScreen = apply {
        productId = value
    }
}
