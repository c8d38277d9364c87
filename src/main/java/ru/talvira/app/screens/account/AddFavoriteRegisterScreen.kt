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
     * The product id becomes the code screen's context, so the next step still knows which product
     * to add.
     */
    override fun createCodeScreen(): AddFavoriteRegisterCodeScreen = AddFavoriteRegisterCodeScreen().setContext(productId)

    fun setProductId(productId: Long): AddFavoriteRegisterScreen {
        this.productId = productId
        return this
    }
}
