/*
 * A no-op three-argument WebView callback that ignores the view, URL and Boolean and returns Unit.
 * The shared INSTANCE can be supplied wherever such a listener is required but nothing should
 * happen.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class EmptyWebViewListener extends Lambda<Unit> implements Function3<WebView, String, Boolean, Unit> {
    public static final EmptyWebViewListener INSTANCE = new EmptyWebViewListener();

    public EmptyWebViewListener() {
        super(3);
    }

    @Override
    public final Unit invoke(WebView view, String url, Boolean canGoBack) {
        return Unit.INSTANCE;
    }
}
