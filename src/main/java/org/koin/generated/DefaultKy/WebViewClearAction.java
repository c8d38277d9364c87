/*
 * Zero-argument callback that passes the current WebView, which may be null, and a fallback action
 * to WebViewHelper.goBackOrRun. The WebView is read from state when the callback runs, so it
 * always uses the latest instance.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class WebViewClearAction extends Lambda implements Function0 {
    public final Function0 fallback;
    public final MutableState webViewState;

    public WebViewClearAction(Function0 fallback, MutableState webViewState) {
        super(0);
        this.fallback = fallback;
        this.webViewState = webViewState;
    }

    @Override
    public final Object invoke() {
        WebViewHelper.goBackOrRun((WebView) this.webViewState.getValue(), this.fallback);
        return Unit.INSTANCE;
    }
}
