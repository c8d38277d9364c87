/*
 * ViewModel that holds a WebViewSsoState flow starting from an empty state. It then launches a
 * coroutine in its viewModelScope, built from CollectFlowSuspendLambda2 with this instance. state
 * and mutableState point to the same object.
 */
package org.koin.generated.DefaultKy;

import unnamed.CoroutineBuildersKt;
import unnamed.MutableStateFactory;
import unnamed.ScopeProvider;
import unnamed.StateFlowRef;
import androidx.lifecycle.ViewModel;

public final class FlowStateHolder extends ViewModel {
    public static final int DEFAULT_PRIORITY = 0;
    public final AppTokenService source;
    public final AuthSession2 key;
    public final StateDispatcher store;
    public final StateFlowRef mutableState;
    public final StateFlowRef state;

    public FlowStateHolder(AppTokenService source, AuthSession2 key, StateDispatcher store) {
        super();
        this.source = source;
        this.key = key;
        this.store = store;
        WebViewSsoMode mode = WebViewSsoMode.DEFAULT;
        this.mutableState = MutableStateFactory.create(WebViewSsoState.empty());
        // This is the same reference, not a read-only wrapper, so writes through mutableState show
        // up in state.
        this.state = this.mutableState;
        // The launch comes after every field is assigned, so the coroutine, given this instance,
        // never sees them unset.
        CoroutineBuildersKt.launch(ScopeProvider.getViewModelScope(this), null, null, new CollectFlowSuspendLambda2(this, null), 3);
    }
}
