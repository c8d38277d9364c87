/*
 * Holds a fixed WebView and a finish callback and, when invoked, passes both to
 * WebViewHelper.goBackOrRun. Unlike the state-based actions, the WebView here is bound at
 * construction and never re-read.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WebViewDisposeAction extends Lambda implements Function0<Unit> {
    public final WebView $webViewInstance;
    public final Function0<Unit> $onFinish;

    public WebViewDisposeAction(WebView webView, Function0<Unit> function0) {
        super(0);
        this.$webViewInstance = webView;
        this.$onFinish = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        WebViewHelper.goBackOrRun(this.$webViewInstance, this.$onFinish);
        return Unit.INSTANCE;
    }
}
