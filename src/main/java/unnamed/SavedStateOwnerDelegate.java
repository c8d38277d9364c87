/*
 * Wraps a saveable registry so it also serves as a lifecycle host and saved-state owner: the
 * SaveableRegistry methods forward to owner, while the lifecycle registry and saved-state
 * controller are created when first needed. On construction it takes any Bundle restored under the
 * SavedStateRegistry key, restores a new controller from it, and registers a provider
 * (DispatchingFunction case 16) under that same key.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SavedStateOwnerDelegate implements SaveableRegistry, LifecycleHost {
    public final BaseSaveableRegistry owner;
    public LifecycleRegistryImpl lifecycleRegistry;
    public ArgsProvider savedStateController;

    public SavedStateOwnerDelegate(BaseSaveableRegistry owner) {
        this.owner = owner;
        final var saved = owner.consumeRestoredValue("androidx.savedstate.SavedStateRegistry");
        // A missing or non-Bundle value skips restoration here, leaving the controller null.
        Bundle sr = (saved instanceof Bundle) ? (Bundle) saved : null;
        if (sr != null) {
            if (this.savedStateController == null) {
                SavedStateRestarter restarter =
                    new SavedStateRestarter(this, new DispatchingFunction(this, 18));
                this.savedStateController = new ArgsProvider(restarter);
            }
            this.savedStateController.performRestore(sr);
        }
        owner.registerProvider("androidx.savedstate.SavedStateRegistry", new DispatchingFunction(this, 16));
    }

    @Override
    public final RegistryEntry registerProvider(String key, Function0 function0) {
        return this.owner.registerProvider(key, function0);
    }

    @Override
    public final boolean containsKey(Object obj) {
        return this.owner.containsKey(obj);
    }

    @Override
    public final Map getProviders() {
        return this.owner.getProviders();
    }

    @Override
    public final Object consumeRestoredValue(String key) {
        return this.owner.consumeRestoredValue(key);
    }

    @Override
    public final ScreenLifecycle getLifecycle() {
        // Created on the first call and reused afterwards.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistryImpl(this, false);
        }
        return this.lifecycleRegistry;
    }

    @Override
    public final StateRegistry getSavedStateRegistry() {
        // When the constructor found no Bundle, the controller is built here and restored with
        // null before its registry is returned.
        if (this.savedStateController == null) {
            SavedStateRestarter restarter =
                new SavedStateRestarter(this, new DispatchingFunction(this, 18));
            this.savedStateController = new ArgsProvider(restarter);
            this.savedStateController.performRestore(null);
        }
        return this.savedStateController.registry;
    }
}
