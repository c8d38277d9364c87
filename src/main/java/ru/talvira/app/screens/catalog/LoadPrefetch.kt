/*
 * Requests a prefetch for the given product id through the screen's rpc client, ignoring any
 * result.
 */
package ru.talvira.app.screens.catalog

internal suspend fun AProductDetailScreen.loadPrefetch(
    productId: String
) {
    rpc().prefetch(productId)
}
