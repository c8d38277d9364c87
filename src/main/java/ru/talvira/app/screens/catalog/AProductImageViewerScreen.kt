/*
 * Product image viewer that keeps the shown product and a reminder flag across state save and
 * restore, storing the product as JSON under "Product". openImageAt sets both values before moving
 * to the requested image position.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiProduct
import ru.talvira.app.screens.Screen
import utils.putJson
import utils.readJson
import viewer.ViewerType

abstract class AProductImageViewerScreen(screen: Screen) : AnImageViewerScreen(screen, ViewerType.ProductImages) {

    protected lateinit var product: ApiProduct
        private set

    private var hasReminder = false

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // If the bundle has no "Product" entry, product stays uninitialized, which is why
        // saveState checks it.
        bundle.readJson("Product", object : TypeToken<ApiProduct>() {}, this::product) { }
        // Defaults to false when the bundle lacks the key.
        hasReminder = bundle.getBoolean("HasReminder", false)
    }

    override fun saveState(): Bundle {
        return super.saveState().also {
            // product is lateinit and stays unset when the restored bundle holds none, so it is
            // saved only once set.
            if (this@AProductImageViewerScreen::product.isInitialized) it.putJson("Product", product)
            it.putBoolean("HasReminder", hasReminder)
        }
    }


    /**
     * Returns the result of atPosition(position), so callers can chain or navigate to it.
     */
    fun openImageAt(product: ApiProduct, position: Int, hasReminder: Boolean): AnImageViewerScreen {
        this.product = product
        this.hasReminder = hasReminder
        return atPosition(position)
    }
}
