/*
 * Cleanup hook for a CollectingViewModel. On dispose it sets the screen state back to
 * PdfScreenState.DEFAULT, then resets three values on the use case's source owner through
 * coroutines on that owner's scope.
 */
package org.koin.generated.DefaultKy;

import unnamed.CoroutineBuildersKt;
import unnamed.Disposable;
import kotlin.collections.EmptyList;
import unnamed.MutableStateRef;
import unnamed.StateFlowRef;

public final class StateDisposable implements Disposable {
    public final CollectingViewModel this$0;

    public StateDisposable(CollectingViewModel viewModel) {
        this.this$0 = viewModel;
    }

    // Resets the screen state and clears loading flag, items and progress of the source.
    @Override
    public final void dispose() {
        CollectingViewModel viewModel = this.this$0;
        MutableStateRef mutableStateRef;
        Object value;
        StateFlowRef stateFlow = viewModel.stateFlow;
        // Reads and compare-and-sets in a loop, retrying whenever the state changed between the
        // read and the set, until DEFAULT is written.
        do {
            mutableStateRef = (MutableStateRef) stateFlow;
            value = mutableStateRef.getValue();
        } while (!mutableStateRef.compareAndSet((PdfScreenState) value, PdfScreenState.DEFAULT));
        ValueHolder2 valueHolder2 = viewModel.useCase.source;
        ProgressState loadingState = (ProgressState) valueHolder2.owner;
        // All three updates target the same owner object, each in its own launch: loading off,
        // items an empty list, progress 0.0.
        CoroutineBuildersKt.launch(((ScopeProvider) loadingState.scopeProvider).getScope(), null, null, new LoadingFlagUpdate(loadingState, false, null), 3);
        StateOwner owner = valueHolder2.owner;
        EmptyList empty = EmptyList.INSTANCE;
        ProgressState itemsState = (ProgressState) owner;
        CoroutineBuildersKt.launch(((ScopeProvider) itemsState.scopeProvider).getScope(), null, null, new ItemsUpdate(itemsState, empty, null), 3);
        ProgressState progressState = (ProgressState) valueHolder2.owner;
        CoroutineBuildersKt.launch(((ScopeProvider) progressState.scopeProvider).getScope(), null, null, new ProgressUpdate(progressState, 0.0F, null), 3);
    }
}
