/*
 * Asks the rpc for a cart share link and hands its url to shareUrl, or shows an error toast when
 * no link comes back.
 */
package ru.talvira.app.screens.cart

import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.utils.shareUrl

internal suspend fun CartV2Screen.shareCart() {
    val link = App.rpc.shareCart()
    // A null link ends here; without a MainUI activity no toast is shown.
    if (link == null) {
        (activity as MainUI?)?.showErrorToast()
        return
    }
    activity?.let { shareUrl(it, link.url) }
}
