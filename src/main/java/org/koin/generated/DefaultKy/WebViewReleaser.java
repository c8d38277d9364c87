/*
 * Compose disposable that destroys the WebView held in the state when the effect is disposed; an
 * empty state makes dispose do nothing.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
public final class WebViewReleaser implements DisposableEffectResult {
    public final MutableState webViewRef;

    public WebViewReleaser(MutableState state) {
        this.webViewRef = state;
    }

    @Override
    public final void dispose() {
        WebView webView = (WebView) this.webViewRef.getValue();
        if (webView != null) {
            webView.destroy();
        }
    }
}
