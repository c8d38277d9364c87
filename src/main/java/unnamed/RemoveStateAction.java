/*
 * A no-argument function that removes the entry stored under a key from the registry's restarter.
 * It does this only when the function was created with enabled set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveStateAction extends Lambda implements Function0 {

    public RemoveStateAction(boolean z, SavedStateRegistry savedStateRegistry, String str) {
        super(0);
        this.enabled = z;
        this.registry = savedStateRegistry;
        this.key = str;
    }

    public final boolean enabled;
    public final SavedStateRegistry registry;
    public final String key;

    // Removes the provider registered under the key.
    @Override
    public final Object invoke() {
        // When disabled, invoke is a no-op that still returns Unit.
        if (this.enabled) {
            RegistryStore pair = this.registry.restarter;
            String str = this.key;
            // Removal happens while holding the providers monitor, so it is serialized with other
            // code that locks the same object.
            synchronized (pair.providers) {
                pair.components.remove(str);
            }
        }
        return Unit.INSTANCE;
    }
}
