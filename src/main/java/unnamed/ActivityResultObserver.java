/*
 * Ties a registered result callback to a lifecycle. On start it makes the callback active in the
 * registry and hands over any result that arrived while it was inactive. On stop it only
 * deactivates the callback, and on destroy it unregisters the key. Pending results come from two
 * stores: already parsed outputs in pendingOutputs, and raw ActivityResult values in the
 * pendingResults bundle, which first go through the contract's parseResult.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

public final class ActivityResultObserver implements LifecycleObserverCallback {
    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ResultContract contract;

    public ActivityResultObserver(ResultRegistry registry, String str, ResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = str;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        boolean equals = LifecycleEvent.ON_START.equals(event);
        ResultRegistry registry = this.registry;
        String str = this.key;
        if (!equals) {
            if (LifecycleEvent.ON_STOP.equals(event)) {
                // Stop only removes the active entry and does not call unregister, so a later
                // start activates the same key again.
                registry.activeCallbacks.remove(str);
                return;
            } else {
                if (LifecycleEvent.ON_DESTROY.equals(event)) {
                    registry.unregister(str);
                    return;
                }
                return;
            }
        }
        // The entry is made active before pending results are delivered, so results that arrive
        // later go straight to the callback. Each delivered entry is removed from its store, so a
        // pending result is delivered once.
        registry.activeCallbacks.put(str, new CallbackEntry(this.contract, this.callback));
        if (registry.pendingOutputs.containsKey(str)) {
            Object obj = registry.pendingOutputs.get(str);
            registry.pendingOutputs.remove(str);
            this.callback.onActivityResult(obj);
        }
        ActivityResult activityResult = (ActivityResult) BundleHelper.getParcelable(registry.pendingResults, str, ActivityResult.class);
        if (activityResult != null) {
            registry.pendingResults.remove(str);
            this.callback.onActivityResult(this.contract.parseResult(activityResult.a, activityResult.b));
        }
    }
}
