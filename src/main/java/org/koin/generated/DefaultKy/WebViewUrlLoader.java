/*
 * Binds one WebView and, for each string received, calls WebViewHelper.typeText with that WebView
 * and the string, then returns Unit.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class WebViewUrlLoader extends Lambda implements Function1<String, Unit> {
    public final WebView $webView;

    public WebViewUrlLoader(WebView webView) {
        super(1);
        this.$webView = webView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(String str) {
        WebViewHelper.typeText(this.$webView, str);
        return Unit.INSTANCE;
    }
}
