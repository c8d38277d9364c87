/*
 * Flow collector that copies the progress of each loading PdfScreenState into a float state.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import unnamed.FlowCollector3;
import unnamed.MutableFloatState;
import unnamed.MutableFloatStateImpl;

public final class FloatEmitCollector implements FlowCollector3 {
    public final MutableFloatState target;

    public FloatEmitCollector(MutableFloatState target) {
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        PdfScreenState state = (PdfScreenState) value;
        // Emissions that are not loading are skipped rather than resetting progress. After loading
        // ends, the target keeps the last progress it saw.
        if (state.isLoading) {
            MutableFloatState target = this.target;
            float progress = state.progress;
            ((MutableFloatStateImpl) target).setFloatValue(progress);
        }

        return Unit.INSTANCE;
    }
}
