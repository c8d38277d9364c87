package ru.talvira.app.screens.account

import android.os.Bundle

class AddFavoriteRegisterScreen : ARegisterScreen() {
    private var productId = -1L

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        productId = bundle.getLong("ProductId", -1L)
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        bundle.putLong("ProductId", productId)
        return bundle
    }

    /**
     * The product id is handed to the code screen, so the next step still knows which product to
     * add.
     */
    override fun createCodeScreen(): AddFavoriteRegisterCodeScreen = AddFavoriteRegisterCodeScreen().withProductId(productId)

    fun setProductId(productId: Long): AddFavoriteRegisterScreen {
        this.productId = productId
        return this
    }
}
