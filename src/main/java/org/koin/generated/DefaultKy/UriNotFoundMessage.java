/*
 * Lazily builds a log message from a fixed prefix and the captured Uri through
 * CommonUtils.concatUri, so the string is made only when invoked.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;

public final class UriNotFoundMessage extends Lambda implements Function0 {
    public final Uri $uri;

    public UriNotFoundMessage(Uri uri) {
        super(0);
        this.$uri = uri;
    }

    @Override
    public final String invoke() {
        return CommonUtils.concatUri(this.$uri, "AnyWayNotFound - uri - ");
    }
}
