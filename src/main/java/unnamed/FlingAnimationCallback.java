/*
 * Runs a fling through the dispatcher. A non-zero velocity while isRunning reports false aborts
 * with FlingCancelledException. Otherwise the velocity is oriented, packed with toVelocity, passed
 * to scope.dispatch, and unpacked into the returned float.
 */
package unnamed;

public final class FlingAnimationCallback implements FlingHandler {
    public final Dispatcher dispatcher;
    public final ReminderSchedulerScope scope;

    public FlingAnimationCallback(Dispatcher dispatcher, ReminderSchedulerScope scope) {
        this.dispatcher = dispatcher;
        this.scope = scope;
    }

    @Override
    public final float fling(float velocity) {
        float absVelocity = Math.abs(velocity);
        Dispatcher dispatcher = this.dispatcher;
        // A zero velocity skips the running check and always proceeds.
        if (absVelocity != 0.0f && !(Boolean) dispatcher.isRunning.invoke()) {
            throw new FlingCancelledException("The fling animation was cancelled", 0);
        }
        long packed = dispatcher.toVelocity(dispatcher.orient(velocity));
        return dispatcher.toFloat(dispatcher.fromVelocity(this.scope.dispatch(2, packed)));
    }
}
