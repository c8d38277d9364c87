/*
 * Runs against a View. For a WebView, it performs a one-time initial load whose state is saved
 * into a shared SavedArguments bundle, then copies the WebView's canGoBack into a Boolean state on
 * every call. Any other kind of view is left untouched and the states are not written.
 */
package org.koin.generated.DefaultKy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class CanGoBackUpdater extends Lambda<Unit> implements Function1<View, Unit> {
    public final SavedArguments $savedState;
    public final MutableState<String> $urlState;
    public final MutableState<Boolean> $canGoBackState;

    public CanGoBackUpdater(SavedArguments savedArguments, MutableState<String> mutableState, MutableState<Boolean> mutableState2) {
        super(1);
        this.$savedState = savedArguments;
        this.$urlState = mutableState;
        this.$canGoBackState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View view) {
        if (view instanceof WebView) {
            // A null bundle marks the first run. Saving state right after loadUrl fills arguments,
            // so later calls skip the load and only refresh the flag.
            if (this.$savedState.arguments == null) {
                WebView webView = (WebView) view;
                webView.loadUrl(this.$urlState.getValue());
                Bundle bundle = new Bundle();
                webView.saveState(bundle);
                this.$savedState.arguments = bundle;
            }
            this.$canGoBackState.setValue(Boolean.valueOf(((WebView) view).canGoBack()));
        }
        return Unit.INSTANCE;
    }
}
