/*
 * Zero-argument callback that empties a Compose text state by writing the empty string into it.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ClearTextAction extends Lambda implements Function0 {
    public final MutableState $textState;

    public ClearTextAction(MutableState textState) {
        super(0);
        this.$textState = textState;
    }

    @Override
    public final Object invoke() {
        this.$textState.setValue("");
        // Unit is returned because Function0 needs an object result.
        return Unit.INSTANCE;
    }
}
