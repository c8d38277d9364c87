/*
 * Holds the scope, dispatcher and tracker for touch handling, together with two flags and a
 * pending queue and stack that start out null. ensureCollections must run before clearQueues,
 * which dereferences both collections. resolve hands each input straight to the dispatcher and
 * returns its result.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TouchStateHolder {
    public final Scope scope;
    public final Dispatcher dispatcher;
    public final Transformer tracker;
    public final boolean isStrict;
    public final boolean isRelaxed;
    public ArrayDeque pendingQueue;
    public PendingStack pendingStack;
    public int pendingCount;

    /**
     * The third flag is accepted but not stored. Scope, dispatcher and tracker are null-checked
     * through getClass before assignment.
     */
    public TouchStateHolder(boolean isStrict, boolean isRelaxed, boolean unusedFlag, Scope scope, Dispatcher dispatcher, Transformer tracker) {
        scope.getClass();
        dispatcher.getClass();
        tracker.getClass();
        this.isStrict = isStrict;
        this.isRelaxed = isRelaxed;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.tracker = tracker;
    }

    public final void clearQueues() {
        ArrayDeque pendingQueue = this.pendingQueue;
        pendingQueue.getClass();
        pendingQueue.clear();
        PendingStack pendingStack = this.pendingStack;
        pendingStack.getClass();
        pendingStack.clear();
    }

    public final void ensureCollections() {
        if (pendingQueue == null) {
            // Each collection is created only when absent, so repeated calls keep existing
            // instances and any items they hold.
            pendingQueue = new ArrayDeque(4);
        }
        if (pendingStack == null) {
            int capacity = PendingStack.defaultCapacity;
            pendingStack = DeviceFeatures.createDefaultFactory();
        }
    }

    public final Input resolve(Input input) {
        input.getClass();
        // A null input throws NullPointerException before dispatch.
        return dispatcher.dispatch(input);
    }
}
