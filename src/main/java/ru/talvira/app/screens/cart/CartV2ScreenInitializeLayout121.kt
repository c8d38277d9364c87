package ru.talvira.app.screens.cart

import ru.talvira.app.utils.shareUrl

private suspend fun CartV2Screen.shareCart() {
    val link = rpc.createCartShare()
    // A null link means no share was created, so the error is shown and nothing is shared.
    if (link == null) {
        showErrorMessage()
        return
    }
    // Without an attached activity the share step is skipped silently.
    activity?.let { shareUrl(it, link.url) }
}
