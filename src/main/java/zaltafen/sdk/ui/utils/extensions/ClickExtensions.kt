/*
 * Chooses one link string from a Click, falling back to "Empty Click" when there is no click or no
 * usable link.
 */
package zaltafen.sdk.ui.utils.extensions

import android.webkit.URLUtil

import n.g_2

import zaltafen.sdk.ui.models.root.Click

internal fun tryGetLink(click: Click?): String {
    if (click == null) return "Empty Click"

    // The first matching branch wins even if its value is null or blank: an sso with a null
    // webLink gives the fallback without trying deeplinkUrl.
    val link: String? = when {
        click.sso != null -> click.sso?.webLink
        click.deeplinkUrl != null && g_2.a(click.deeplinkUrl) -> click.deeplinkUrl
        // The browser URL must be non-blank and pass both URLUtil and g_2.a, while nativeUrl needs
        // only to be non-null.
        click.browserUrl.isNullOrBlank().not() && URLUtil.isValidUrl(click.browserUrl) && g_2.a(click.browserUrl) -> click.browserUrl
        click.nativeUrl != null -> click.nativeUrl
        else -> null
    }
    return if (link.isNullOrBlank()) "Empty Click" else link
}
