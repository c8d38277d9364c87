/*
 * The loading callback always fires with true before the open attempt, whatever the outcome, and
 * is never set back to false here.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Reports loading, tries to open the URI externally and forwards PDF links that were not opened.
 */
public final class PdfDownloadHandler extends Lambda implements Function1 {
    public final Function1 onLoading;
    public final WebView webView;
    public final Function1 onPdfUrl;

    public PdfDownloadHandler(Function1 loadingCallback, WebView webView, Function1 pdfCallback) {
        super(1);
        this.onLoading = loadingCallback;
        this.webView = webView;
        this.onPdfUrl = pdfCallback;
    }

    @Override
    public final Object invoke(Object arg) {
        Uri uri = (Uri) arg;
        uri.getClass();
        this.onLoading.invoke(true);
        Context context = this.webView.getContext();
        context.getClass();
        // Passing null gives the opener no extra options.
        boolean doResult = ExternalUriOpener.openWithOptions(context, uri, null);
        String urlStr = uri.toString();
        urlStr.getClass();
        // The match is case-sensitive and must be at the very end, so file.PDF or doc.pdf?x=1 is
        // not forwarded.
        if (!doResult && (kotlin.text.StringsKt.endsWith(urlStr, ".pdf", false))) {
            this.onPdfUrl.invoke(urlStr);
        }
        return Unit.INSTANCE;
    }
}
