/*
 * One-argument factory that ignores its argument and builds a WebViewDisposable2 sharing the
 * captured SavedArguments, dispose callback and WebView state. Each call returns a fresh handle
 * bound to the same shared objects.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class DisposableFactory extends Lambda implements Function1 {
    public final SavedArguments savedArguments;
    public final Function0 onDispose;
    public final MutableState webViewState;

    public DisposableFactory(SavedArguments savedArguments, Function0 onDispose, MutableState webViewState) {
        super(1);
        this.savedArguments = savedArguments;
        this.onDispose = onDispose;
        this.webViewState = webViewState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is never read, so any value, null included, yields a handle.
        return new WebViewDisposable2(this.savedArguments, this.onDispose, this.webViewState);
    }
}
