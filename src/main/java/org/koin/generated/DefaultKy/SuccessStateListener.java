/*
 * One-argument callback that ignores its argument and sets the captured MutableState to
 * Boolean.TRUE; repeated calls leave it true.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class SuccessStateListener extends Lambda implements Function1 {
    public final MutableState $loadedState;

    public SuccessStateListener(MutableState loadedState) {
        super(1);
        this.$loadedState = loadedState;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$loadedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
