/*
 * Deferred value that is already available: it holds the given payload, always reports itself
 * initialized, and prints the payload's string form, or "null".
 */
package unnamed;

import java.io.Serializable;

public final class InitializedLazy implements DeferredValue, Serializable {

    public final Object value;

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    public InitializedLazy(LazyPayload payload) {
        this.value = payload;
    }
}
