/*
 * Disposal result that destroys the WebView currently in the state, if there is one, and then
 * clears the owner's saved arguments.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import unnamed.DisposableResult;
import androidx.compose.runtime.MutableState;
public final class WebViewDisposable implements DisposableResult {
    public final SavedArguments owner;
    public final MutableState webViewRef;

    public WebViewDisposable(SavedArguments fragmentArgs, MutableState state) {
        this.owner = fragmentArgs;
        this.webViewRef = state;
    }

    @Override
    public final void dispose() {
        WebView webView = (WebView) this.webViewRef.getValue();
        if (webView != null) {
            webView.destroy();
        }
        // Runs even when the state is empty, so every dispose clears the arguments.
        this.owner.arguments = null;
    }
}
