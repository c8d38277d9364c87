/*
 * Lets callers register a listener, either alone or together with an executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ListenerRegistry {
    void registerListener(final RegistryListener listener);

    void registerListenerOn(final Executor executor, final RegistryListener listener);
}
