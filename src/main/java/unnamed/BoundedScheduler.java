package unnamed;

public final class BoundedScheduler {
    public LifecycleState floor;
    public LifecycleEventObserver delegate;

    // While the delegate handles the event, the recorded state is the lower of the current and the target state
    public final void applyLimit(LifecycleOwner owner, LifecycleEvent event) {
        LifecycleState eventState = event.getTargetState();
        int comparison = eventState.compareTo(this.floor);
        // For example, a target below the floor lowers it during dispatch, while a higher target
        // leaves it unchanged.
        LifecycleState newFloor = comparison < 0 ? eventState : this.floor;
        this.floor = newFloor;
        this.delegate.onStateChanged(owner, event);
        // After dispatch the floor is the target state, even when that is higher.
        this.floor = eventState;
    }
}
