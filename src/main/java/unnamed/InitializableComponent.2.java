/*
 * Base component that counts itself as created on construction and runs its subclass hook once
 * through initialize; a second initialize call reports an illegal-state error.
 */
package unnamed;

public abstract class InitializableComponent extends BaseComponent {

    public boolean initialized;

    public InitializableComponent(ComponentContext parent) {
        super(parent);
        context.createdComponents++;
    }

    public abstract void onInitialize();

    public final void requireInitialized() {
        if (!this.initialized) {
            TaskDispatcher2.throwIllegalState("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            // The hook runs before the counter and flag are set, so an exception from it leaves
            // the component uninitialized and retryable.
            onInitialize();
            context.initializedComponents++;
            this.initialized = true;
        } else {
            TaskDispatcher2.throwIllegalState("Can't initialize twice");
        }
    }
}
