package org.koin.generated.DefaultKy;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/** Tries to open a URI externally, otherwise loads PDF links in the Google Docs viewer inside the web view. */
public final class PdfLinkHandler extends Lambda implements Function1 {
    public final WebView webView;
    public final Function0 onBack;

    /**
     * Creates a handler that manages web view navigation and PDF viewing.
     *
     * @param webView The [WebView] instance for loading and navigation.
     * @param onBack Callback invoked when the URI was opened externally.
     */
    public PdfLinkHandler(WebView webView, Function0 onBack) {
        super(1);
        this.webView = webView;
        this.onBack = onBack;
    }

    /**
     * Either the URI opens externally and onBack runs, or it passes the ".pdf" check and loads in
     * the embedded viewer. Any other URI does nothing.
     */
    public final void handle(Uri uri) {
        uri.getClass();
        Context context = this.webView.getContext();
        context.getClass();
        boolean equals = ExternalUriOpener.open(context, uri);
        String stringUri = uri.toString();
        stringUri.getClass();
        if (!equals && (kotlin.text.StringsKt.endsWith(stringUri, ".pdf", false))) {
            // This is reached only when the external open failed, so a URI is never both opened
            // externally and loaded here.
            String pdfViewerUrl = "https://docs.google.com/gview?embedded=true&url=".concat(stringUri);
            this.webView.loadUrl(pdfViewerUrl);
        }
        if (equals) {
            this.onBack.invoke();
        }
    }

    @Override
    public final Object invoke(Object arg) {
        handle((Uri) arg);
        return Unit.INSTANCE;
    }
}
