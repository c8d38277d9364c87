/*
 * On invocation, reads the WebView currently stored in the state and hands it, with the onNext
 * callback, to WebViewHelper.goBackOrRun.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class WebViewBindAction extends Lambda implements Function0<Unit> {
    public final Function0<Unit> $onNext;
    public final MutableState<WebView> $webViewState;

    public WebViewBindAction(Function0<Unit> function0, MutableState<WebView> mutableState) {
        super(0);
        this.$onNext = function0;
        this.$webViewState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The state is read at call time, not at construction, so a WebView stored into it later
        // is the one used.
        WebViewHelper.goBackOrRun(this.$webViewState.getValue(), this.$onNext);
        return Unit.INSTANCE;
    }
}
