/*
 * Flow collector that writes each emitted value into the wrapped MutableState, so readers of that
 * state see the latest emission; emit never suspends.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.MutableState;
public final class StateUpdater implements FlowCollector {
    public final MutableState state;

    public StateUpdater(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        this.state.setValue(obj);
        return Unit.INSTANCE;
    }
}
