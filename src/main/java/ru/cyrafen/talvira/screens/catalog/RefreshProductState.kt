/*
 * Reloads the product to refresh its favorite mark, then loads the cart to refresh the counts; a
 * missing product shows an error and goes back.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R

suspend fun AProductDetailScreen.refreshProductState(view: View) {
    val info = App.data.getProductByProductId(productId).await()
    if (info == null) {
        snackBar(R.string.data_error)
        goBack()
        return
    }
    updateFavoriteMark(view, info)
    val cart = App.data.loadCart().await()
    updateCounts(view, cart)
    if (!isAdded) return
}
