/*
 * Lazy log-message supplier: each invoke builds the text from the prefix and the stored Uri
 * through CommonUtils.concatUri, so the string is made only when it is asked for.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;

public final class CustomTabsUriLogger extends Lambda implements Function0 {

    public final Uri uri;

    public CustomTabsUriLogger(Uri uri) {
        super(0);
        this.uri = uri;
    }

    @Override
    public String invoke() {
        return CommonUtils.concatUri(uri, "LaunchCustomTabs - uri - ");
    }
}
