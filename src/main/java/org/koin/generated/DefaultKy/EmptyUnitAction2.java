/*
 * Singleton no-argument action that reads LazyValueHolder.value and returns Unit. Reading that
 * static field initializes LazyValueHolder on first use.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.DeferredValue;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitAction2 extends Lambda implements Function0 {
    public static final EmptyUnitAction2 INSTANCE = new EmptyUnitAction2();

    public EmptyUnitAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DeferredValue lazyValue = LazyValueHolder.value;
        return Unit.INSTANCE;
    }
}
