/*
 * Reads the LazyValue on each invocation, casts it to a List and returns its size boxed as an
 * Integer; a non-List value throws ClassCastException.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import unnamed.LazyValue;

public final class ListSizeProvider extends Lambda implements Function0 {
    public final LazyValue listLazy;

    public ListSizeProvider(LazyValue state) {
        super(0);
        this.listLazy = state;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(((List) this.listLazy.getValue()).size());
    }
}
