/*
 * Effect callback that, given a DisposableScope, returns a WebViewDisposable bound to the same
 * owner and state. The WebView is read only when dispose runs, so the value the state holds at
 * that moment is the one destroyed.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;

import unnamed.DisposableScope;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class WebViewDisposableFactory extends Lambda implements Function1 {
    public final SavedArguments owner;
    public final MutableState webViewRef;

    public WebViewDisposableFactory(SavedArguments fragmentArgs, MutableState state) {
        super(1);
        this.owner = fragmentArgs;
        this.webViewRef = state;
    }

    @Override
    public final Object invoke(Object arg) {
        ((DisposableScope) arg).getClass();
        return new WebViewDisposable(this.owner, this.webViewRef);
    }
}
