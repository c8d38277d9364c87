/*
 * Lazily builds log text for opening a uri: invoke combines the captured uri with the
 * LaunchCustomTabs prefix only when it is called.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;

public final class UriLogMessage extends Lambda implements Function0 {
    public final Uri uri;

    public UriLogMessage(Uri uri) {
        super(0);
        this.uri = uri;
    }

    @Override
    public final String invoke() {
        return CommonUtils.concatUri(this.uri, "LaunchCustomTabs - uri - ");
    }
}
