/*
 * Looks up the WebView held in state at the moment of invocation and passes it, together with the
 * onDone callback, to WebViewHelper.goBackOrRun. The code matches WebViewStateAction and
 * WebViewBindAction.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class WebViewRefreshAction extends Lambda implements Function0<Unit> {
    public final Function0<Unit> $onDone;
    public final MutableState<WebView> $webViewState;

    public WebViewRefreshAction(Function0<Unit> function0, MutableState<WebView> mutableState) {
        super(0);
        this.$onDone = function0;
        this.$webViewState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        WebViewHelper.goBackOrRun(this.$webViewState.getValue(), this.$onDone);
        return Unit.INSTANCE;
    }
}
