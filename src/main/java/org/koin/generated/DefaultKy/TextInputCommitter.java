/*
 * Function that types a non-null string into the captured WebView through WebViewHelper.typeText,
 * which focuses the view and commits the text one character at a time.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TextInputCommitter extends Lambda implements Function1 {
    public final WebView webView;

    public TextInputCommitter(WebView webView) {
        super(1);
        this.webView = webView;
    }

    @Override
    public final Object invoke(Object arg) {
        String text = (String) arg;
        text.getClass();
        WebViewHelper.typeText(this.webView, text);
        return Unit.INSTANCE;
    }
}
