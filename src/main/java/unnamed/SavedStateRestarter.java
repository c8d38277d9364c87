/*
 * Ties a saved-state registry to its lifecycle owner. attach works only while the owner's
 * lifecycle is still INITIALIZED and the object is not yet attached: it runs onAttach, registers a
 * RestarterObserver bound to this object, and sets attached. Any other call reports an error
 * through Logger3.error and skips those steps.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {
    public boolean attached;
    public final LifecycleHost owner;
    public final DispatchingFunction onAttach;
    public Bundle savedState;
    public final StateLock stateLock;
    public final LinkedHashMap providers;
    public boolean restored;
    public boolean enabled;

    public SavedStateRestarter(LifecycleHost lifecycleHost, DispatchingFunction dispatchingFunction) {
        this.owner = lifecycleHost;
        this.onAttach = dispatchingFunction;
        this.stateLock = new StateLock(8);
        this.providers = new LinkedHashMap();
        // enabled starts true, while attached and restored start false.
        this.enabled = true;
    }

    public final void attach() {
        LifecycleProvider lifecycleOwner = this.owner;
        if (lifecycleOwner.getLifecycle().getCurrentState() == LifecycleState.INITIALIZED) {
            if (!this.attached) {
                this.onAttach.invoke();
                lifecycleOwner.getLifecycle().addObserver(new RestarterObserver(this, 0));
                this.attached = true;
            } else {
                Logger3.error("SavedStateRegistry was already attached.");
            }
        } else {
            Logger3.error("Restarter must be created only during owner's initialization stage");
        }
    }
}
