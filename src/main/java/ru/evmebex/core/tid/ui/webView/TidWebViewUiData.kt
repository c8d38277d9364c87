/*
 * Values the WebView auth screen is built from; only phone may be null.
 */
package ru.evmebex.core.tid.ui.webView

internal class TidWebViewUiData(
    val host: String,
    val clientId: String,
    val codeChallenge: String,
    val codeChallengeMethod: String,
    val redirectUri: String,
    val callbackUrl: String,
    val phone: String?,
)
