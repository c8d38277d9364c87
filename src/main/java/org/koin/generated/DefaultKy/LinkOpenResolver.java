/*
 * Turns a link model into the target that should open it: the requested opening mode is first
 * adjusted to what the device can handle, then a re-login option can override the result.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.net.Uri;

import unnamed.DeferredValue;

public abstract class LinkOpenResolver {
    public static final OpenTarget resolve(LinkModel m) {
        if (m == null) {
            return null;
        }
        OpenIn openIn = m.getOpenIn();
        DeferredValue appContext = UriResolver.appContext;
        String webLink = m.getWebLink();
        Uri uri;
        // Нормализуем способ открытия под доступные обработчики
        if (webLink != null && (uri = Uri.parse(webLink)) != null && openIn != null) {
            // A requested External survives only if a handler for the URI is found, and a
            // requested WebView only if WebView is available; everything else is reassigned below.
            if (!(openIn instanceof External) || UriResolver.findHandler((Context) UriResolver.appContext.getValue(), uri) == null) {
                boolean webViewAvailable = WebViewAvailability.isWebViewAvailable();
                if (!(openIn instanceof WebView) || !webViewAvailable) {
                    boolean webViewAvailableNow = WebViewAvailability.isWebViewAvailable();
                    int hasHandler = UriResolver.findHandler((Context) UriResolver.appContext.getValue(), uri) != null ? 1 : 0;
                    // Fallback order is WebView, then an external handler, then Browser; e.g.
                    // External requested with no handler and no WebView ends as Browser.
                    if (webViewAvailableNow) {
                        openIn = WebView.INSTANCE;
                    } else if (hasHandler != 0) {
                        openIn = External.INSTANCE;
                    } else {
                        openIn = Browser.INSTANCE;
                    }
                }
            }
        } else {
            // No link or no mode means no target, unless the re-login check below applies.
            openIn = null;
        }
        // Повторный вход имеет приоритет
        if (m.getOpenSsoOption() == LoginMode.RE_LOGIN) {
            return LoginTarget.INSTANCE;
        }
        if (openIn instanceof External) {
            return ExternalTarget.INSTANCE;
        }
        if (openIn instanceof WebView) {
            return WebViewTarget.INSTANCE;
        }
        if (openIn instanceof Browser) {
            return BrowserTarget.INSTANCE;
        }
        return null;
    }
}
