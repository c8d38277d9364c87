package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
/**
 * Nullary lambda that clears a boolean flag state by setting it to {@code false}.
 */
public final class ResetFlagLambda extends Lambda implements Function0 {
    public final MutableState flagState;

    public ResetFlagLambda(MutableState mutableState) {
        super(0);
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Always writes false, so calling it again leaves the flag false with no other effect.
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
