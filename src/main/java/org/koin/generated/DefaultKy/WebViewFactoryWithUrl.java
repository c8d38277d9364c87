/*
 * Creates a WebView for a fixed URL. It publishes the view to state, configures link handling and
 * a URL-and-flag state setter, loads the URL and attaches a lifecycle action. If anything throws,
 * a plain empty View is returned instead. Unlike WebViewFactory, it never restores saved state and
 * runs no callback on failure.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ComposableScope;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public final class WebViewFactoryWithUrl extends Lambda implements Function1<Context, View> {
    public final boolean $openExternalLinks;
    public final Function1<Uri, Unit> $onOpen;
    public final String $url;
    public final MutableState<WebView> $webView;
    public final MutableState<String> $webViewState;
    public final MutableState<Boolean> $widget;
    public final Function0<Unit> $loaded;

    /**
     * The ComposableScope argument is ignored; only the flag, open callback, URL, states and
     * loaded callback are kept.
     */
    public WebViewFactoryWithUrl(ComposableScope composableScope, boolean z, Function1<Uri, Unit> function1, String str, MutableState<WebView> mutableState, MutableState<String> mutableState2, MutableState<Boolean> mutableState3, Function0<Unit> function0) {
        super(1);
        this.$openExternalLinks = z;
        this.$onOpen = function1;
        this.$url = str;
        this.$webView = mutableState;
        this.$webViewState = mutableState2;
        this.$widget = mutableState3;
        this.$loaded = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final View invoke(Context context) {
        Object result;
        boolean z = this.$openExternalLinks;
        Function1<Uri, Unit> function1 = this.$onOpen;
        String str = this.$url;
        MutableState<WebView> mutableState = this.$webView;
        MutableState<String> mutableState2 = this.$webViewState;
        MutableState<Boolean> mutableState3 = this.$widget;
        Function0<Unit> function0 = this.$loaded;
        try {
            ResultCompanion companion = ResultValue.Companion;
            WebView webView = new WebView(context);
            result = webView;
            // The view is set before configuration, so a throw afterwards still leaves this
            // WebView in state while an empty View is returned.
            mutableState.setValue(webView);
            webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // Only the flag, the Uri callback and the StringBooleanStateSetter are passed. The
            // nulls, together with the mask argument of this $default helper, leave the other
            // options at their defaults.
            WebViewHelper.configureWebViewOptions$default(webView, z, null, null, function1, null, null, null, new StringBooleanStateSetter(mutableState2, mutableState3), 236);
            webView.requestFocus();
            // The URL is loaded every time a view is created, so a recreated view starts again
            // from $url and not from any earlier page.
            webView.loadUrl(str);
            WebViewLifecycle.attachLifecycle(webView, new WebViewLoadAction(webView, function0));
        } catch (Throwable th) {
            ResultCompanion companion2 = ResultValue.Companion;
            result = new Failure(th);
        }
        if (result instanceof Failure) {
            result = null;
        }
        WebView webView3 = (WebView) result;
        return webView3 == null ? new View(context) : webView3;
    }
}
