/*
 * Deferred log message: it captures a Uri and, only when invoked, builds the text by combining it
 * with the prefix "LaunchBrowser - uri - " through CommonUtils.concatUri.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;

public final class LaunchBrowserLogger extends Lambda implements Function0 {
    public final Uri uri;

    public LaunchBrowserLogger(Uri uri) {
        super(0);
        this.uri = uri;
    }

    @Override
    public final String invoke() {
        return CommonUtils.concatUri(this.uri, "LaunchBrowser - uri - ");
    }
}
