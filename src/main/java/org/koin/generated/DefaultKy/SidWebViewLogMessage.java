/*
 * Deferred SidWebView log line, built by passing the held URI and the prefix "SidWebView - uri - "
 * to CommonUtils.concatUri only when invoked.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;

public final class SidWebViewLogMessage extends Lambda implements Function0 {
    public final Uri uri;

    public SidWebViewLogMessage(Uri uri2) {
        super(0);
        this.uri = uri2;
    }

    @Override
    public final String invoke() {
        return CommonUtils.concatUri(this.uri, "SidWebView - uri - ");
    }
}
