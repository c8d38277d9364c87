/*
 * When invoked, passes the WebView fixed at construction and the $launchSingleTop callback to
 * WebViewHelper.goBackOrRun. WebViewFactoryWithUrl attaches it as the lifecycle action of the
 * WebView it creates.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WebViewLoadAction extends Lambda implements Function0<Unit> {
    public final WebView $webView;
    public final Function0<Unit> $launchSingleTop;

    public WebViewLoadAction(WebView webView, Function0<Unit> function0) {
        super(0);
        this.$webView = webView;
        this.$launchSingleTop = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        WebViewHelper.goBackOrRun(this.$webView, this.$launchSingleTop);
        return Unit.INSTANCE;
    }
}
