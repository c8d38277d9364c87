/*
 * A DeferredAction whose perform simply calls onPerform on the Presenter it was given.
 */
package unnamed;

public final class ForwardingTask extends DeferredAction {
    public final Presenter delegate;

    public ForwardingTask(Presenter presenter) {
        delegate = presenter;
    }

    @Override
    public final void perform() {
        delegate.onPerform();
    }
}
