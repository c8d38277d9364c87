package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class CanGoBackListener extends Lambda implements Function1 {
    public final WebView webView;
    public final MutableState urlState;
    public final MutableState canGoBackState;

    public CanGoBackListener(WebView webView, MutableState urlState, MutableState canGoBackState) {
        super(1);
        this.webView = webView;
        this.urlState = urlState;
        this.canGoBackState = canGoBackState;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean value = (Boolean) o;
        // urlState receives the Boolean argument. canGoBackState is then read from webView after
        // this update.
        this.urlState.setValue(value);
        this.canGoBackState.setValue(this.webView.canGoBack());
        return Unit.INSTANCE;
    }
}
