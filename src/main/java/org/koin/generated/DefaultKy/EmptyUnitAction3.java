/*
 * Zero-argument function that does nothing and returns Unit; callers can pass it as a no-op
 * action.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyUnitAction3 extends Lambda implements Function0 {
    /**
     * One shared instance is enough because the function holds no state.
     */
    public static final EmptyUnitAction3 INSTANCE = new EmptyUnitAction3();

    public EmptyUnitAction3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
