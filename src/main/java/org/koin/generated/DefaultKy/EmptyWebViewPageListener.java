/*
 * Supplies a do-nothing callback taking a WebView, a String and a Boolean. Every argument is
 * ignored, and the single INSTANCE can be passed wherever no page event handling is wanted.
 */
package org.koin.generated.DefaultKy;

import android.webkit.WebView;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class EmptyWebViewPageListener extends Lambda<Unit> implements Function3<WebView, String, Boolean, Unit> {
    public static final EmptyWebViewPageListener INSTANCE = new EmptyWebViewPageListener();

    public EmptyWebViewPageListener() {
        super(3);
    }

    @Override
    public final Unit invoke(WebView webView, String str, Boolean z) {
        return Unit.INSTANCE;
    }
}
