/*
 * One-argument callback that writes a Boolean into progressState and refreshes canGoBackState from
 * the WebView's back history. Each time it fires, both Compose states are brought up to date.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class CanGoBackListener extends Lambda implements Function1 {
    public final WebView webView;
    public final MutableState progressState;
    public final MutableState canGoBackState;

    public CanGoBackListener(WebView webView, MutableState progressState, MutableState canGoBackState) {
        super(1);
        this.webView = webView;
        this.progressState = progressState;
        this.canGoBackState = canGoBackState;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Boolean argument fails this cast with ClassCastException. A null argument passes
        // through and is stored as null.
        Boolean value = (Boolean) o;
        // progressState receives the Boolean argument. canGoBackState is then read from webView
        // after this update.
        this.progressState.setValue(value);
        this.canGoBackState.setValue(this.webView.canGoBack());
        return Unit.INSTANCE;
    }
}
