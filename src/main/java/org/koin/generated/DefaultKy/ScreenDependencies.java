/*
 * Groups a CacheStore, a StateFlowObserver and an AppScopeHolder into one immutable object, each
 * fixed by the constructor.
 */
package org.koin.generated.DefaultKy;

public final class ScreenDependencies {
   public final CacheStore store;
   public final StateFlowObserver navigator;
   public final AppScopeHolder config;

   public ScreenDependencies(CacheStore store, StateFlowObserver navigator, AppScopeHolder config) {
      this.store = store;
      this.navigator = navigator;
      this.config = config;
   }
}
