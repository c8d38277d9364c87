/*
 * Pairs a link with a nullable color; EMPTY sets both to nothing.
 */
package org.koin.generated.DefaultKy

data class WebViewSsoState(
    val link: String,
    val color: Int?
) {
    companion object {
        @JvmField
        val EMPTY: WebViewSsoState = WebViewSsoState("", null)
    }
}
