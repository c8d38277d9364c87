/*
 * ViewModel that holds a mutable state flow seeded from InitialValueProvider and, while it is
 * being constructed, starts one collection over three flows read from the progress source:
 * messages, loading and progress. The collection runs in the scope that ScopeProvider returns for
 * this ViewModel, and CollectingContinuation is given this instance to act on what arrives.
 */
package org.koin.generated.DefaultKy;

import unnamed.FlowBuilder;
import unnamed.Flow2;
import unnamed.FlowOperators;
import unnamed.FlowUtils2;
import unnamed.MutableStateFactory;
import unnamed.ScopeProvider;
import unnamed.StateFlowRef;
import androidx.lifecycle.ViewModel;

public final class CollectingViewModel extends ViewModel {

    public static final int defaultValue = 0;
    public final AuthTokenStore repository;
    public final ConfigPair useCase;
    public final StateFlowRef stateFlow;
    public final FlowBuilder stateHolder;

    public CollectingViewModel(
            AuthTokenStore repository,
            ConfigPair useCase,
            ProgressHolder progressSource) {
        // Each getClass call throws NullPointerException on a null argument, before any field is
        // assigned.
        repository.getClass();
        useCase.getClass();
        progressSource.getClass();
        this.repository = repository;
        this.useCase = useCase;

        StateFlowRef mutable = MutableStateFactory.create(InitialValueProvider.get());
        this.stateFlow = mutable;
        // stateHolder is built from the same mutable instance that stateFlow stores, not from a
        // second state.
        this.stateHolder = FlowUtils2.asFlowBuilder(mutable);

        // The progress source must also be a ProgressState; any other ProgressHolder throws
        // ClassCastException here.
        ProgressState state = (ProgressState) progressSource;
        FlowBuilder messages = state.getMessageFlow();
        FlowBuilder loading = state.getLoadingFlow();
        FlowBuilder progress = state.getProgressFlow();
        Flow2[] sources = new Flow2[] { messages, loading, progress };
        FlowOperators operators = new FlowOperators(5, sources, new CollectingContinuation(this, null));
        FlowUtils2.launchCollection(operators, ScopeProvider.scopeFor(this));
    }
}
