/*
 * Passes the string form of each received Uri to the StringStateSetter supplied at construction,
 * held as a one-argument String callback. Its code is identical to UriStringForwarder.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UriStringNotifier extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final Function1<String, Unit> $urlHandler;

    public UriStringNotifier(StringStateSetter stringStateSetter) {
        super(1);
        this.$urlHandler = stringStateSetter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Uri uri) {
        this.$urlHandler.invoke(uri.toString());
        return Unit.INSTANCE;
    }
}
