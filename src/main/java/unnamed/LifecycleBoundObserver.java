/*
 * Ties an observer to a LifecycleOwner. On each lifecycle event it checks whether the owner is at
 * least STARTED and passes that to dispatch. Once the state is DESTROYED, it instead removes the
 * consumer from the owning LifecycleObserverOwner.
 */
package unnamed;

public final class LifecycleBoundObserver
extends LifecycleObserverBase
implements LifecycleEventObserver {
    public final LifecycleObserverOwner owner;
    public final LifecycleOwner lifecycleOwner;

    public LifecycleBoundObserver(LifecycleObserverOwner owner, LifecycleOwner lifecycleOwner, Consumer2 observer) {
        super(owner, observer);
        this.owner = owner;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void detach() {
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean isObserving(LifecycleOwner lifecycleOwner) {
        // Compares by identity, so only the very same LifecycleOwner instance counts.
        if (this.lifecycleOwner != lifecycleOwner) return false;
        return true;
    }

    @Override
    public final boolean isAtLeastStarted() {
        // True for STARTED and for any state declared after it in LifecycleState, since enum
        // compareTo follows declaration order.
        return this.lifecycleOwner.getLifecycle().getCurrentState().compareTo(LifecycleState.STARTED) >= 0;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        LifecycleState state = lifecycleOwner.getLifecycle().getCurrentState();
        // Returns straight after removal, so nothing is dispatched once the owner is destroyed.
        if (state == LifecycleState.DESTROYED) {
            this.owner.removeObserver(this.consumer);
            return;
        }
        // Dispatch again while the state keeps changing during dispatch.
        LifecycleState previous = null;
        while (previous != state) {
            this.dispatch(this.isAtLeastStarted());
            previous = state;
            state = lifecycleOwner.getLifecycle().getCurrentState();
        }
    }
}
