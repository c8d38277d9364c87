/*
 * Sets all three flags of a FlagsHolder to true and returns Unit. A null argument fails at
 * getClass() with NullPointerException.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.generated.DefaultKy.FlagsHolder;
import kotlin.jvm.internal.Lambda;

public final class FlagsEnabler extends Lambda implements Function1 {
    /**
     * Holds no state, so the one shared instance serves every call.
     */
    public static final FlagsEnabler INSTANCE = new FlagsEnabler();

    public FlagsEnabler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        FlagsHolder flagsHolder = (FlagsHolder) obj;
        flagsHolder.getClass();
        flagsHolder.flagOne = true;
        flagsHolder.flagTwo = true;
        flagsHolder.flagThree = true;
        return Unit.INSTANCE;
    }
}
