/*
 * Emits the link into webLink, then logs that the emit happened.
 */
package org.koin.generated.DefaultKy

public suspend fun RamStorage.setWebLink(value: LinkModel) {
    webLink.emit(value)
    Logger.log("ATRamStorage", "setWebLink emit")
}
