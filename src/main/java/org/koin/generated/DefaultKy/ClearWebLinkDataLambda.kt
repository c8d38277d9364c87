/*
 * Clears the stored web link by setting it to null, then logs that it did so.
 */
package org.koin.generated.DefaultKy

suspend fun clearWebLinkData(store: WebLinkRamStorage) {
    store.webLink.value = null
    AuthLogger.log(
        tag = "ATRamStorage",
        message = "clearWebLinkData emit"
    )
}
