/*
 * Defers to WebViewHelper.goBackOrRun with the state's current WebView and the onNext callback.
 * Because the state is read lazily, the value passed may still be the initial one if no factory
 * has stored a WebView yet.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class WebViewStateAction extends Lambda implements Function0<Unit> {
    public final Function0<Unit> $onNext;
    public final MutableState<WebView> $webViewState;

    public WebViewStateAction(Function0<Unit> function0, MutableState<WebView> mutableState) {
        super(0);
        this.$onNext = function0;
        this.$webViewState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        WebViewHelper.goBackOrRun(this.$webViewState.getValue(), this.$onNext);
        return Unit.INSTANCE;
    }
}
