/*
 * Shared state for awaiting a group of Deferred values: the deferreds plus a counter of those not
 * yet completed, which is changed atomically through a field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AwaitAllState {
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(AwaitAllState.class, "notCompletedCount$volatile");
    // Looked up by name through the field updater above.
    private volatile int notCompletedCount$volatile;

    public final Deferred[] deferreds;

    public AwaitAllState(Deferred[] deferreds) {
        this.deferreds = deferreds;
        // The count starts at the array length, so an empty array starts at zero.
        this.notCompletedCount$volatile = deferreds.length;
    }
}
