/*
 * Opens a Uri outside the app with an ACTION_VIEW intent started from the WebView's context, then
 * notifies the captured callback with the same Uri. Nothing waits for a result from the started
 * activity.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public final class UriOpenHandler extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final Function1<Uri, Unit> $onUri;
    public final WebView $webView;

    public UriOpenHandler(Function1<Uri, Unit> function1, WebView webView) {
        super(1);
        this.$onUri = function1;
        this.$webView = webView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Uri uri) {
        WebView webView = this.$webView;
        // Opening the link externally is best effort; failures are ignored
        try {
            ResultCompanion companion = ResultValue.Companion;
            Context context = webView.getContext();
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // startActivity requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            ResultCompanion companion2 = ResultValue.Companion;
        }
        // This call sits after the try/catch, so the callback runs whether or not startActivity
        // succeeded, for example when no installed activity can handle the Uri and
        // ActivityNotFoundException is swallowed.
        this.$onUri.invoke(uri);
        return Unit.INSTANCE;
    }
}
