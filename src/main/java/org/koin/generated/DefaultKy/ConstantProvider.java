/*
 * A shared no-argument function that returns SheetGlobals.value as it stands at each call, not at
 * construction.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConstantProvider extends Lambda implements Function0 {
    public static final ConstantProvider INSTANCE = new ConstantProvider();

    public ConstantProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SheetGlobals.value;
    }
}
