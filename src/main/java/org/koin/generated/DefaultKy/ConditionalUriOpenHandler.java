/*
 * Handles a tapped Uri. When the captured openExternalLinks flag is false, it asks the system to
 * show the Uri with an ACTION_VIEW intent started from the WebView's context. In every case it
 * then passes the Uri to the change callback.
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

public final class ConditionalUriOpenHandler extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final Function1<Uri, Unit> $openExternalLinksChange;
    public final boolean $openExternalLinks;
    public final WebView $webView;

    public ConditionalUriOpenHandler(Function1<Uri, Unit> function1, boolean openExternalLinks, WebView webView) {
        super(1);
        this.$openExternalLinksChange = function1;
        this.$openExternalLinks = openExternalLinks;
        this.$webView = webView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Uri uri) {
        boolean openExternalLinks = this.$openExternalLinks;
        WebView webView = this.$webView;
        // Opening the link externally is best effort; failures are ignored
        try {
            ResultCompanion companion = ResultValue.Companion;
            // The intent is built and started only in this branch. With the flag true, nothing is
            // started and only the callback below runs.
            if (!openExternalLinks) {
                Context context = webView.getContext();
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // FLAG_ACTIVITY_NEW_TASK is needed because the WebView's context may not be an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            ResultCompanion companion2 = ResultValue.Companion;
        }
        // This call sits after the try/catch, so the callback receives the Uri even if resolving
        // or starting the activity threw.
        this.$openExternalLinksChange.invoke(uri);
        return Unit.INSTANCE;
    }
}
