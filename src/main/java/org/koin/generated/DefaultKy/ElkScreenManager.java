/*
 * Coordinates ELK screen data: restoreRootScreen replays the stored link states after making sure
 * a root entry exists, and updateScreen sends one ELKData item to one of three helpers according
 * to its type. Each helper keeps a map of pending jobs keyed by screen id. A new update for a key
 * replaces the job still waiting for that key, so a burst of updates collapses into one. All
 * dependencies are set once in the constructor and never reassigned.
 */
package org.koin.generated.DefaultKy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

import sid.sdk.ui.models.root.ELKData;

import unnamed.CompletionHandle;
import unnamed.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineScope;
import unnamed.MutableStateRef;

public final class ElkScreenManager {
   public final ElkEventPoster scope;
   public final ElkWidgetUpdater mapper;
   public final ElkDataSyncer navigator;
   public final PairHolder2 jobs;
   public final StorageHolder handler;
   public final ContainerWrapper pending;
   public final EventSourceHolder dispatcher;
   public final ProviderHolder screenIds;
   public final ModelHolder stateStore;
   public final AuthSessionResult rootStore;
   public final ElkDataHandler factory;
   public final ElkScreenWalker saver;
   public final ClientConfigHolder resolver;
   public final ServiceFourteen state;
   public final ELKEventDispatcher observer;
   public final ServiceHolder4 viewModels;
   public final ResolvedDependencies layout;
   public final ServicePair2 lifecycle;
   public final ScopeHolder2 config;

   /**
    * Makes sure a root entry exists under the sentinel key, then feeds each stored entry that the
    * state's filter maps to a non-null ELKData into the same ElkDataConsumer. Example: if the map
    * holds only two screen entries, one root ElkRootData is emitted first, then the filtered
    * values of the map as it reads after that emit.
    */
   public final void restoreRootScreen() {
      ServiceFourteen state = this.state;
      ElkDataConsumer emitState = new ElkDataConsumer(this);
      // The presence check reads the current value of the link-state map; a missing root key is
      // the only case in which this method creates a root entry.
      boolean hasRoot = ((HashMap)((MutableStateRef)((UiStateStore)state.store).linkStatesView).getValue()).containsKey("!ITS_ELK_ROOT_SCREEN!");
      if (!hasRoot) {
         emitState.invoke(new ElkRootData(null, null, "!ITS_ELK_ROOT_SCREEN!", null, null, LoadMode.MAIN_SCREEN, 123));
      }

      // The map is read a second time, after the possible root emit, so this entry set reflects
      // whatever that emit changed.
      Set entries = ((HashMap)((MutableStateRef)((UiStateStore)state.store).linkStatesView).getValue()).entrySet();
      EntryValueFilter filter = state.entryFilter;
      Iterable iterable = (Iterable)entries;
      Collection mapped = (Collection)(new ArrayList());
      Iterator iterator = iterable.iterator();

      while(true) {
         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Entries that the filter turns into null are dropped instead of emitted.
            Object value = filter.invoke(entry);
            if (value != null) {
               mapped.add(value);
            }
         }

         // All values are gathered before any is emitted, so no emit runs while the map's entry
         // set is still being walked.
         iterable = (Iterable)mapped;
         Iterator dataIterator = iterable.iterator();

         while(dataIterator.hasNext()) {
            ELKData data = (ELKData)dataIterator.next();
            emitState.invoke(data);
         }

         return;
      }
   }

   public ElkScreenManager(ElkEventPoster scope, ElkWidgetUpdater mapper, ElkDataSyncer navigator, PairHolder2 jobs, StorageHolder handler, ContainerWrapper pending, EventSourceHolder dispatcher, ProviderHolder screenIds, ModelHolder stateStore, AuthSessionResult rootStore, ElkDataHandler factory, ElkScreenWalker saver, ClientConfigHolder resolver, ServiceFourteen state, ELKEventDispatcher observer, ServiceHolder4 viewModels, ResolvedDependencies layout, ServicePair2 lifecycle, ScopeHolder2 config) {
      this.scope = scope;
      this.mapper = mapper;
      this.navigator = navigator;
      this.jobs = jobs;
      this.handler = handler;
      this.pending = pending;
      this.dispatcher = dispatcher;
      this.screenIds = screenIds;
      this.stateStore = stateStore;
      this.rootStore = rootStore;
      this.factory = factory;
      this.saver = saver;
      this.resolver = resolver;
      this.state = state;
      this.observer = observer;
      this.viewModels = viewModels;
      this.layout = layout;
      this.lifecycle = lifecycle;
      this.config = config;
   }

   // Each branch cancels the pending job for the key and starts a new one delayed by 500 ms.
   public final void updateScreen(ELKData data, String screenId, String route) {
      // Routes by type: ElkRootData goes to the poster, and a StateValue with a usable caseId goes
      // to the syncer. Everything else falls through to the widget updater, including a StateValue
      // whose caseId is null or is rejected by StringsKt.I.
      String key = screenId;
      if (data instanceof ElkRootData) {
         ElkEventPoster poster = this.scope;
         LoadMode loadMode = ((ElkRootData)data).loadMode;
         RootFlagToggleCoroutine flagToggle = new RootFlagToggleCoroutine(poster, screenId, route, null);
         RootRemoveEntryLambda removeEntry = new RootRemoveEntryLambda(poster, screenId, route, null);
         ConcurrentHashMap pendingRequests = poster.pendingRequests;
         // Only the root path accepts a null screenId; it stores that job under one shared
         // fallback key, so repeated root updates without an id still replace each other.
         if (screenId == null) {
            key = "";
         }

         CoroutineScope coroutineScope = ((LazyServiceHolder)poster.api).getAlphaService();
         // Cancelling the previous job before storing the new one is what debounces. Two calls for
         // the same key 200 ms apart leave only the second job, which runs its update 500 ms after
         // the second call.
         CompletionHandle previous = (CompletionHandle)pendingRequests.get(key);
         if (previous != null) {
            previous.cancel(null);
         }

         pendingRequests.put(key, CoroutineBuildersKt.startCoroutineDeferredDefault(coroutineScope, null, null, new RootDebouncedUpdate(removeEntry, flagToggle, 500L, null, poster, screenId, route, loadMode), 3));
         return;
      }

      if (data instanceof StateValue) {
         StateValue linkData = (StateValue)data;
         String caseId = linkData.caseId;
         if (caseId != null && !StringsKt.I(caseId)) {
            ElkDataSyncer syncer = this.navigator;
            // A StateValue without a screenId is dropped here and never reaches the widget path.
            if (screenId == null) {
               return;
            }

            FlagToggleCoroutine flagToggle = new FlagToggleCoroutine(syncer, screenId, null);
            RemoveEntryLambda removeEntry = new RemoveEntryLambda(syncer, screenId, null);
            String currentCase = linkData.caseId;
            if (currentCase == null) {
               ((UiStateStore)syncer.store).setLinkState(screenId, true);
               return;
            }

            ConcurrentHashMap pendingRequests = syncer.pendingRequests;
            CoroutineScope coroutineScope = ((LazyServiceHolder)syncer.api).getAlphaService();
            CompletionHandle previous = (CompletionHandle)pendingRequests.get(screenId);
            if (previous != null) {
               previous.cancel(null);
            }

            // The link job receives the StateValue itself and its caseId, and is keyed directly by
            // screenId.
            pendingRequests.put(screenId, CoroutineBuildersKt.startCoroutineDeferredDefault(coroutineScope, null, null, new LinkDebouncedUpdate(removeEntry, flagToggle, 500L, null, syncer, linkData, screenId, currentCase), 3));
            return;
         }
      }

      ElkWidgetUpdater updater = this.mapper;
      // The widget path also ignores a null screenId, so such data produces no update.
      if (screenId != null) {
         WidgetFlagToggleCoroutine flagToggle = new WidgetFlagToggleCoroutine(updater, screenId, null);
         WidgetRemoveEntryLambda removeEntry = new WidgetRemoveEntryLambda(updater, screenId, null);
         ConcurrentHashMap pendingRequests = updater.pendingRequests;
         CoroutineScope coroutineScope = ((LazyServiceHolder)updater.api).getAlphaService();
         CompletionHandle previous = (CompletionHandle)pendingRequests.get(screenId);
         if (previous != null) {
            previous.cancel(null);
         }

         pendingRequests.put(screenId, CoroutineBuildersKt.startCoroutineDeferredDefault(coroutineScope, null, null, new WidgetDebouncedUpdate(removeEntry, flagToggle, 500L, null, updater, screenId, data), 3));
      }
   }
}
