/*
 * Converts a Uri to its string form and forwards it to the StringStateSetter given at
 * construction. That setter is held as a one-argument String callback, and a null Uri throws when
 * toString is called.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UriStringForwarder extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final Function1<String, Unit> $urlHandler;

    public UriStringForwarder(StringStateSetter stringStateSetter) {
        super(1);
        this.$urlHandler = stringStateSetter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Uri uri) {
        this.$urlHandler.invoke(uri.toString());
        return Unit.INSTANCE;
    }
}
