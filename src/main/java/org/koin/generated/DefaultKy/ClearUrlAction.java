/*
 * Resets the captured URL state to the empty string when invoked and returns Unit, so it can be
 * passed wherever a no-argument callback is expected.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ClearUrlAction extends Lambda<Unit> implements Function0<Unit> {
    public final MutableState<String> $urlState;

    public ClearUrlAction(MutableState<String> mutableState) {
        super(0);
        this.$urlState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.$urlState.setValue("");
        return Unit.INSTANCE;
    }
}
