/*
 * Builds the authorization URL from TidWebViewUiData through TidApi, passes other URLs through
 * TidApi.createWebUrl, and reads the code query parameter from a redirect URL.
 */
package ru.evmebex.core.tid.ui.webView

import android.net.Uri
import ru.evmebex.core.tid.api.TidApi

internal class TidWebViewAuthPresenter {

    /**
     * Six fields are passed on; callbackUrl does not reach TidApi here.
     */
    fun buildAuthUrl(uiData: TidWebViewUiData): String {
        return TidApi.createAuthUrl(
            host = uiData.host,
            clientId = uiData.clientId,
            codeChallenge = uiData.codeChallenge,
            codeChallengeMethod = uiData.codeChallengeMethod,
            redirectUri = uiData.redirectUri,
            phone = uiData.phone,
        )
    }

    fun buildWebUrl(url: String): String {
        return TidApi.createWebUrl(url)
    }

    /** The code of the redirect [url]; throws when it carries none. */
    fun parseCode(url: String): String {
        return requireNotNull(Uri.parse(url).getQueryParameter("code")) { "no code in the redirect" }
    }
}
