/*
 * A zero-argument function that returns the boxed Integer 0 on every call; ZERO holds one shared
 * instance.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ZeroIntProvider extends Lambda implements Function0 {
    public static final ZeroIntProvider ZERO = new ZeroIntProvider();

    public ZeroIntProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return 0;
    }
}
