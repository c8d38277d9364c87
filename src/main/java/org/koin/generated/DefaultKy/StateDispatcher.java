/*
 * Holds the link-handling collaborators given to its constructor. Through dispatchIfNotBusy, it
 * launches a DispatchRequest on the sink only when the observed state is not busy. The lambdas in
 * this package read its navigator and output fields.
 */
package org.koin.generated.DefaultKy;

import unnamed.CompletionHandle;

public final class StateDispatcher {
    public final ScreenDependencies store;
    public final ResponseHandler navigator;
    public final PairHolder events;
    public final LinkInformationHandler repository;
    public final StateFlowObserver source;
    public final AppTokenService sink;
    public final AppTokenService output;
    public CompletionHandle listener;

    public StateDispatcher(ScreenDependencies stateHolder, ResponseHandler linkHandler, PairHolder webViewStateStorage, LinkInformationHandler linkInformationHandler, StateFlowObserver observeLinkInformationUseCase, AppTokenService linkDataRepository, AppTokenService webLinkRepository) {
        this.store = stateHolder;
        this.navigator = linkHandler;
        this.events = webViewStateStorage;
        this.repository = linkInformationHandler;
        this.source = observeLinkInformationUseCase;
        this.sink = linkDataRepository;
        this.output = webLinkRepository;
    }

    /**
     * Returns true when the request was launched and false when the state reports busy, in which
     * case nothing is launched.
     */
    public final boolean dispatchIfNotBusy() {
        if (!source.getStateHolder().started.isBusy()) {
            ((WebLinkRamStorage) sink).launchEvent(DispatchRequest.INSTANCE);
            return true;
        }
        return false;
    }
}
