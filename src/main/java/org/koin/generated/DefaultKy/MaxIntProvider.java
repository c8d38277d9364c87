/*
 * Shared, stateless function with no arguments that always returns Integer.MAX_VALUE boxed as an
 * Integer. Callers can reuse INSTANCE rather than creating new objects.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MaxIntProvider extends Lambda implements Function0 {
    public static final MaxIntProvider INSTANCE = new MaxIntProvider();

    public MaxIntProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Integer.MAX_VALUE;
    }
}
