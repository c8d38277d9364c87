/*
 * Disposal handle that destroys the WebView held in state, clears the saved WebView state and then
 * runs the dispose callback, in that order.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.DisposableHandle;
import androidx.compose.runtime.MutableState;
public final class WebViewDisposable2 implements DisposableHandle {
    public final SavedArguments savedArguments;
    public final Function0 onDispose;
    public final MutableState webViewState;

    public WebViewDisposable2(SavedArguments savedArguments, Function0 onDispose, MutableState webViewState) {
        this.savedArguments = savedArguments;
        this.onDispose = onDispose;
        this.webViewState = webViewState;
    }

    @Override
    public final void dispose() {
        WebView webView = (WebView) this.webViewState.getValue();
        // The state may hold no WebView. In that case destroy is skipped, but the rest of the
        // cleanup still runs.
        if (webView != null) {
            webView.destroy();
        }

        // Clearing the arguments makes WebViewUpdater load the URL from scratch for the next
        // WebView instead of treating it as already loaded.
        this.savedArguments.arguments = null;
        this.onDispose.invoke();
    }
}
