/*
 * Opens the product details for each product a scanned barcode resolves to.
 */
package ru.talvira.app.screens.product

import ru.talvira.api.model.ApiProduct
import ru.talvira.app.logic.navigation.TargetScreen
import unnamed.ScreenGroup
import unnamed.ScreenId

class ScanScreen : AScanScreen(ScreenId.BarcodeScan) {

    /**
     * Details open in the Catalog group, identified only by productId.
     */
    override fun onProductScanned(product: ApiProduct) {
        navigateTo(TargetScreen.ProductDetails(ScreenGroup.Catalog, product.productId), null)
    }
}
