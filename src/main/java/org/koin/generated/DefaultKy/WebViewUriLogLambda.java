/*
 * Builds the log message only when invoked, by prefixing the captured Uri's string form with a
 * fixed tag; Intrinsics.stringPlus turns a null Uri into the text null.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewUriLogLambda extends Lambda implements Function0 {
    public final Uri $uri;

    public WebViewUriLogLambda(Uri uri) {
        super(0);
        this.$uri = uri;
    }

    @Override
    public final String invoke() {
        return Intrinsics.stringPlus("SidWebView - uri - ", this.$uri);
    }
}
