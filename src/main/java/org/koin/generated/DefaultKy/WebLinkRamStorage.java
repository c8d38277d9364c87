/*
 * In-memory AppTokenService that holds a web link and a current value in state flows and exposes
 * an event stream. setWebLink, updateWebLink and launchEvent do not touch the flows themselves.
 * Each one launches a coroutine object that carries its arguments and this storage, on the scope's
 * alpha service. All three cast scope to DefaultAppScopeHolder, so any other AppScopeHolder
 * implementation fails with ClassCastException.
 */
package org.koin.generated.DefaultKy;

import org.jetbrains.annotations.NotNull;

import unnamed.CoroutineBuildersKt;
import unnamed.FlowFactory;
import unnamed.MutableStateFactory;
import unnamed.EventFlow;
import unnamed.StateFlowRef;

public final class WebLinkRamStorage implements AppTokenService {
    @NotNull
    public final StateFlowRef current;
    @NotNull
    public final StateFlowRef currentRef;
    @NotNull
    public final EventFlow events;
    @NotNull
    public final EventFlow eventsRef;
    @NotNull
    public final AppScopeHolder scope;
    @NotNull
    public final StateFlowRef webLink;
    @NotNull
    public final StateFlowRef webLinkFlow;

    public WebLinkRamStorage(@NotNull AppScopeHolder scope) {
        this.scope = scope;
        EventFlow MutableNotNullSharedFlow = FlowFactory.mutableSharedFlow(0, 7);
        this.events = MutableNotNullSharedFlow;
        // Both fields name one flow object, so anything emitted through events is seen through
        // eventsRef; the same holds for webLink and webLinkFlow, and for current and currentRef.
        this.eventsRef = MutableNotNullSharedFlow;
        // Both state flows start with null.
        StateFlowRef MutableNotNullStateFlow = MutableStateFactory.mutableStateFlow(null);
        this.webLink = MutableNotNullStateFlow;
        this.webLinkFlow = MutableNotNullStateFlow;
        StateFlowRef MutableNotNullStateFlow2 = MutableStateFactory.mutableStateFlow(null);
        this.current = MutableNotNullStateFlow2;
        this.currentRef = MutableNotNullStateFlow2;
    }

    public final void launchEvent(LinkEvent event) {
        CoroutineBuildersKt.launch(((DefaultAppScopeHolder) this.scope).getAlphaService(), null, null, new FlowEmitSuspendLambda(this, event, null), 3);
    }

    /**
     * Static accessor returning the same object as storage.current.
     */
    public static final StateFlowRef currentOf(WebLinkRamStorage storage) {
        return storage.current;
    }

    public final void updateWebLink(@NotNull String link, Integer number) {
        CoroutineBuildersKt.launch(((DefaultAppScopeHolder) this.scope).getAlphaService(), null, null, new UpdateWebLinkSuspendLambda(link, number, this, null), 3);
    }

    public final void setWebLink(@NotNull LinkModel linkModel) {
        // The link is logged on the calling thread before the coroutine is launched.
        Logger.log("ATRamStorage", "setWebLink - " + linkModel.getWebLink(), false, 12);
        CoroutineBuildersKt.launch(((DefaultAppScopeHolder) this.scope).getAlphaService(), null, null, new WebLinkEmitCoroutine(this, linkModel, null), 3);
    }
}
