/*
 * View model for the SSO loading screen. It exposes one state flow that starts at
 * LoadingSsoState.INITIAL, and its constructor launches LoadingSsoInitBlock in the view model
 * scope. handleModel maps a LinkModel to a destination, stores the model's web link and partner
 * color in the repository, and publishes a new state built from that color and destination.
 */
package org.koin.generated.DefaultKy;

import unnamed.CoroutineLauncher;
import unnamed.MutableStateFactory;
import unnamed.MutableStateRef;
import unnamed.ScopeProvider;
import unnamed.StateFlowRef;
import androidx.lifecycle.ViewModel;

public final class LoadingSsoViewModel extends ViewModel {
    public static final int NO_VALUE = 0;
    public final StateFlowRef mutableState;
    public final AppTokenService repository;
    public final StateFlowRef state;

    public LoadingSsoViewModel(AppTokenService appTokenService) {
        super();
        this.repository = appTokenService;
        this.mutableState = MutableStateFactory.create(LoadingSsoState.INITIAL);
        // state refers to the same object as mutableState, so every write made by handleModel is
        // visible through state.
        this.state = this.mutableState;
        LoggerAuth.INSTANCE.log("LOADING_SSO_VM", "init");
        CoroutineLauncher.startCoroutineDeferredDefault(ScopeProvider.viewModelScope(this), null, null, new LoadingSsoInitBlock(this, null), 3);
    }

    public final void handleModel(LinkModel linkModel) {
        LoggerAuth.INSTANCE.log("LOADING_SSO_VM", "handle model - " + linkModel);
        Destination map = DestinationMapper.map(linkModel);
        String webLink = linkModel.getWebLink();
        Integer partnerColorInt = linkModel.getPartnerColorInt();
        ((WebLinkRamStorage) this.repository).updateWebLink(webLink, partnerColorInt);
        LoggerAuth.INSTANCE.log("LOADING_SSO_VM", "handle destination - " + map);
        // The new state depends only on the partner color and the mapped destination; the web link
        // goes to the repository and not into the state.
        LoadingSsoState of = LoadingSsoState.of(partnerColorInt, map);
        StateFlowRef stateRef = this.mutableState;
        MutableStateRef current;
        Object value;
        // Replace the state, retrying until the compare-and-set succeeds
        do {
            current = (MutableStateRef) stateRef;
            value = current.getValue();
        } while (!current.compareAndSet(value, of));
    }
}
