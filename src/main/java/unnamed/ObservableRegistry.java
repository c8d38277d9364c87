/*
 * Process-wide singleton that wraps one state store. The store starts with a lock, version 0, no
 * update in progress, an empty observer map and listener set, and a state reference set to
 * DEFAULT_STATE.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableRegistry {

    public static final QuirkConfig DEFAULT_STATE;

    public static final ObservableRegistry INSTANCE;

    public final ActionHolder store;

    public ObservableRegistry() {
        ActionHolder holder = new ActionHolder(0);
        Object lock = new Object();
        holder.lock = lock;
        holder.version = 0;
        holder.updating = false;
        HashMap observers = new HashMap();
        holder.observers = observers;
        CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
        holder.listeners = listeners;
        AtomicReference<QuirkConfig> reference = new AtomicReference(DEFAULT_STATE);
        holder.state = reference;
        this.store = holder;
    }

    static {
        // DEFAULT_STATE must be assigned before INSTANCE is built, because the constructor reads
        // it; in the other order the store would start with null state.
        DEFAULT_STATE = new QuirkConfig(true, null, null);
        INSTANCE = new ObservableRegistry();
    }

}
