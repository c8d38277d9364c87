/*
 * View-update callback that, for a WebView, loads the URL from urlState once and saves its state
 * into SavedArguments. On every call it also refreshes canGoBackState.
 */
package org.koin.generated.DefaultKy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class WebViewUpdater extends Lambda implements Function1 {
    public final SavedArguments savedArguments;
    public final MutableState urlState;
    public final MutableState canGoBackState;

    public WebViewUpdater(SavedArguments savedArguments, MutableState urlState, MutableState canGoBackState) {
        super(1);
        this.savedArguments = savedArguments;
        this.urlState = urlState;
        this.canGoBackState = canGoBackState;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Views that are not a WebView are ignored completely.
        if (view instanceof WebView) {
            // The saved arguments serve as the load-once marker. After the first call stores a
            // Bundle, later calls skip loadUrl until WebViewDisposable2 clears it.
            if (this.savedArguments.arguments == null) {
                WebView webView = (WebView) view;
                webView.loadUrl((String) this.urlState.getValue());
                Bundle bundle = new Bundle();
                webView.saveState(bundle);
                this.savedArguments.arguments = bundle;
            }

            // This runs on each update, so back-navigation availability stays current even when no
            // load happens.
            this.canGoBackState.setValue(((WebView) view).canGoBack());
        }

        return Unit.INSTANCE;
    }
}
