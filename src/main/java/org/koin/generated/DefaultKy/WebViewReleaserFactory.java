/*
 * DisposableEffect body that only null-checks its scope and returns a WebViewReleaser over the
 * same state, so whichever WebView the state holds at disposal is destroyed.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class WebViewReleaserFactory extends Lambda implements Function1 {
    public final MutableState webViewRef;

    public WebViewReleaserFactory(MutableState state) {
        super(1);
        this.webViewRef = state;
    }

    @Override
    public final Object invoke(Object arg) {
        ((DisposableEffectScope) arg).getClass();
        return new WebViewReleaser(this.webViewRef);
    }
}
