/*
 * Supplies, on demand, the text that CommonUtils.concatUri builds from the held Uri and a fixed
 * label prefix, as a Kotlin function taking no arguments.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import unnamed.CommonUtils;
import kotlin.jvm.internal.Lambda;

public final class AppUriTitleProvider extends Lambda implements Function0 {

    public final Uri uri;

    public AppUriTitleProvider(Uri uri) {
        super(0);
        this.uri = uri;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return CommonUtils.concatUri(this.uri, "App2AppBottomSheetDialogFragment - uri - ");
    }
}
