/*
 * Opens reminder creation for the product a scanned barcode resolves to; AScanScreen handles
 * camera, decoding and lookup.
 */
package ru.talvira.app.screens.product

import ru.talvira.api.model.ApiProduct
import ru.talvira.app.logic.navigation.TargetScreen
import unnamed.ScreenId

class ReminderProductScanScreen : AScanScreen(ScreenId.ReminderBarcodeScan) {

    override fun onProductScanned(product: ApiProduct) {
        navigateTo(TargetScreen.ReminderCreate(product), null)
    }
}
