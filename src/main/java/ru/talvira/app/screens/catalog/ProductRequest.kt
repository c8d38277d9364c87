/*
 * Fetches the product matching the screen's own productId through its rpc client.
 */
package ru.talvira.app.screens.catalog

internal suspend fun AProductDetailScreen.loadProduct() =
    rpc().getProduct(productId)
