/*
 * Picks the URL a Click is labelled with by trying its SSO url, then the deeplink, then the
 * browser url, then the native url. It returns "Empty Click" for a null click, or when the chosen
 * value is null or fails the negated StringsKt.I test.
 */
package org.koin.generated.DefaultKy;

import android.webkit.URLUtil;

import kotlin.text.StringsKt;

public abstract class ClickLabelResolver {
    public static final String resolveClickLabel(Click click) {
        String nativeUrl;
        if (click == null) {
            return "Empty Click";
        }
        resolved: {
            // A non-null SSO object ends the search even if its url is null. In that case the
            // later sources are skipped and the result is "Empty Click".
            if (click.getSso() != null) {
                nativeUrl = click.getSso().getUrl();
            } else {
                if (click.getDeeplinkUrl() != null && SidLoginLauncher.canResolveUri(click.getDeeplinkUrl())) {
                    nativeUrl = click.getDeeplinkUrl();
                    break resolved;
                }
                if (click.getBrowserUrl() != null) {
                    String browserUrl = click.getBrowserUrl();
                    // The browser url must pass the negated StringsKt.I check, URLUtil.isValidUrl
                    // and SidLoginLauncher.canResolveUri. Failing any one falls through to the
                    // native url.
                    if (!StringsKt.I(browserUrl) && URLUtil.isValidUrl(browserUrl) && SidLoginLauncher.canResolveUri(click.getBrowserUrl())) {
                        nativeUrl = click.getBrowserUrl();
                        break resolved;
                    }
                }
                if (click.getNativeUrl() != null) {
                    nativeUrl = click.getNativeUrl();
                } else {
                    nativeUrl = null;
                }
            }
        }
        if (nativeUrl != null && !StringsKt.I(nativeUrl)) {
            return nativeUrl;
        }
        return "Empty Click";
    }
}
