/*
 * In-memory store of UI state. It holds a merged snapshot of color mode, ELK root and settings,
 * plus observable states for color mode and for per-link, per-class and per-font data, and
 * channels that feed the color-mode and font flows. Snapshot reads and writes synchronize on one
 * lock object. Every other mutation is launched as a coroutine on the scope from the scope
 * provider and carried out by lambdas that reach the states and locks through the static
 * accessors. Each View field is the same object as its source state.
 */
package org.koin.generated.DefaultKy;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;

import sid.sdk.ui.models.root.ELKData;
import sid.sdk.ui.models.root.UIColorMode;

import unnamed.ChannelFactory;
import unnamed.ChannelFlowAdapter;
import unnamed.ChannelRef;
import unnamed.ChannelSender;
import unnamed.CompletionHandle;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineMutex;
import unnamed.EmptySet;
import unnamed.FlowBuilder;
import unnamed.FlowRef;
import unnamed.FlowUtils2;
import unnamed.MutableStateFactory;
import unnamed.StateFlowRef;
import unnamed.Suspendable;

public final class UiStateStore implements AuthSession2 {
    public final AppScopeHolder scopeProvider;
    /**
     * Volatile, and read and replaced under the lock, so readers get the latest merged value.
     */
    public volatile UiSnapshot snapshot;
    public final Suspendable lock;
    public final StateFlowRef snapshotState;
    public final StateFlowRef snapshotStateView;
    public final StateFlowRef uiColorMode;
    public final StateFlowRef uiColorModeView;
    public final StateFlowRef linkStates;
    public final Suspendable linkLock;
    public final StateFlowRef linkStatesView;
    public final Suspendable classLock;
    public final StateFlowRef classStates;
    public final StateFlowRef classStatesView;
    public final Suspendable fontLock;
    public final StateFlowRef fontStates;
    public final StateFlowRef fontStatesView;
    public final Suspendable elkLock;
    public final StateFlowRef elkRootState;
    public final ChannelRef colorModeChannel;
    public final FlowRef colorModeFlow;
    public final LinkedHashMap pendingRequests;
    public final StateFlowRef elkRootSource;
    public final Suspendable rootLock;
    public final FlowBuilder rootFlow;
    public final ChannelRef fontChannel;
    public final FlowRef fontFlow;

    public final UiSnapshot getSnapshot() {
        UiSnapshot lastSnapshot;
        // Synchronizes on the Java monitor of the lock object, the same monitor updateSnapshot
        // holds while merging.
        synchronized (lock) {
            lastSnapshot = this.snapshot;
        }
        return lastSnapshot;
    }

    public final void updateSnapshot(final UiSnapshot raw) {
        synchronized (lock) {
            LoggerAuth.INSTANCE.log("UIRamStorageImpl", "raw - " + raw);
            // The merge takes the raw value's color mode, ELK root and settings; raw must not be
            // null, since its getters are called directly. The emit coroutine receives the same
            // merged object that was just stored.
            UiSnapshot merged = this.snapshot = this.snapshot.merge(raw.getColorMode(), raw.getElkRoot(), raw.getSettings());
            CoroutineBuildersKt.launch(((LazyServiceHolder) this.scopeProvider).getAlphaService(), null, null, new PartnerPropertyEmitSuspendLambda(this, merged, null), 3);
        }
    }

    public final void setUiMode(final UIColorMode mode) {
        CoroutineBuildersKt.launch(((LazyServiceHolder) this.scopeProvider).getAlphaService(), null, null, new ApplyColorModeLambda(this, mode, null), 3);
        LoggerAuth.INSTANCE.log("UIRamStorageImpl", "setUIMode emit - " + mode);
    }

    public final CompletionHandle requestElkRoot(final String linkId, final ELKData root) {
        // Returns the launched coroutine's handle to the caller.
        return CoroutineBuildersKt.launch(((LazyServiceHolder) this.scopeProvider).getAlphaService(), null, null, (scope, continuation) -> new RootComponentLambda(this, linkId, root).invoke((Continuation) continuation), 3);
    }

    public final void setLoadingElkRoot(final String linkId, final boolean isLoading) {
        CoroutineBuildersKt.launch(((LazyServiceHolder) this.scopeProvider).getAlphaService(), null, null, (scope, continuation) -> new UiErrorStateReset(this, linkId, isLoading).resetUiError((Continuation) continuation), 3);
        LoggerAuth.INSTANCE.log("UIRamStorageImpl", "setLoadingELKRoot isLoading - " + isLoading + " by link - " + linkId);
    }

    public final void setLinkLoading(final String linkId, final boolean isLoading) {
        CoroutineBuildersKt.launch(((LazyServiceHolder) this.scopeProvider).getAlphaService(), null, null, (scope, continuation) -> new RootUiErrorSetter(this, linkId, isLoading).setRootUiError((Continuation) continuation), 3);
    }

    public final void startLoading() {
        CoroutineBuildersKt.launch(((LazyServiceHolder) this.scopeProvider).getAlphaService(), null, null, new LoadingCoroutine(this, null), 3);
    }

    public UiStateStore(AppScopeHolder scopeProvider) {
        super();
        this.scopeProvider = scopeProvider;
        // Order matters here: snapshotState is seeded from the initial snapshot, so snapshot must
        // already be assigned.
        this.snapshot = new UiSnapshot();
        this.snapshotState = MutableStateFactory.create(this.snapshot);
        this.snapshotStateView = this.snapshotState;
        this.lock = new CoroutineMutex();
        // Color mode starts as AUTO. The per-link, per-class and per-font states start as empty
        // HashMaps, each paired with its own mutex.
        this.uiColorMode = MutableStateFactory.create(UIColorMode.AUTO);
        this.uiColorModeView = this.uiColorMode;
        this.linkStates = MutableStateFactory.create(new HashMap());
        this.linkLock = new CoroutineMutex();
        this.linkStatesView = this.linkStates;
        this.classLock = new CoroutineMutex();
        this.classStates = MutableStateFactory.create(new HashMap());
        this.classStatesView = this.classStates;
        this.fontLock = new CoroutineMutex();
        this.fontStates = MutableStateFactory.create(new HashMap());
        this.fontStatesView = this.fontStates;
        this.elkLock = new CoroutineMutex();
        // The ELK root state starts as null, and the root source starts as an empty set, which
        // rootFlow exposes as a flow.
        this.elkRootState = MutableStateFactory.create(null);
        // Color-mode and font updates pass through channels that ChannelFlowAdapter wraps as
        // colorModeFlow and fontFlow.
        this.colorModeChannel = ChannelFactory.create(0, 7);
        this.colorModeFlow = new ChannelFlowAdapter((ChannelSender) this.colorModeChannel, null);
        this.pendingRequests = new LinkedHashMap();
        this.elkRootSource = MutableStateFactory.create(EmptySet.INSTANCE);
        this.rootLock = new CoroutineMutex();
        this.rootFlow = FlowUtils2.asFlowBuilder(this.elkRootSource);
        this.fontChannel = ChannelFactory.create(0, 7);
        this.fontFlow = new ChannelFlowAdapter((ChannelSender) this.fontChannel, null);
    }

    // Accessors used by the coroutine lambdas of this store.
    public static final Suspendable accessFontLock(UiStateStore store) {
        return store.fontLock;
    }

    public static final Suspendable accessLinkLock(UiStateStore store) {
        return store.linkLock;
    }

    public static final StateFlowRef accessLinkStates(UiStateStore store) {
        return store.linkStates;
    }

    /**
     * Returns the same object that getSnapshot and updateSnapshot synchronize on.
     */
    public static final Suspendable accessLock(UiStateStore store) {
        return store.lock;
    }

    public static final StateFlowRef accessFontStates(UiStateStore store) {
        return store.fontStates;
    }

    public static final StateFlowRef accessSnapshotState(UiStateStore store) {
        return store.snapshotState;
    }
}
