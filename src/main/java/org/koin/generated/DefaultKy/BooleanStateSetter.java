package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.j36;
import unnamed.wa7;

public final class BooleanStateSetter extends j36 implements Function1 {
    public final wa7 state;

    public BooleanStateSetter(wa7 state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        // The unboxing above throws for a non-Boolean before state is touched, so only Booleans
        // are stored.
        this.state.setValue(p1);
        return Unit.INSTANCE;
    }
}
