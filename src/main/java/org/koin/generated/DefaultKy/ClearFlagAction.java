/*
 * Zero-argument callback over a Compose MutableState; each invocation writes Boolean.FALSE into it
 * and returns Unit, so readers of that state see the flag cleared.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ClearFlagAction extends Lambda implements Function0 {
    public final MutableState state;

    public ClearFlagAction(MutableState mutableState) {
        super(0);
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
