/*
 * Adapts a ScreenToggleController to ToggleHandle by passing enable and disable straight through;
 * a null controller is rejected when the handle is built.
 */
package unnamed;

public final class ForwardingHandle implements ToggleHandle {
    public final ScreenToggleController delegate;

    public ForwardingHandle(ScreenToggleController delegate) {
        if (delegate == null) throw new NullPointerException();
        this.delegate = delegate;
    }

    @Override public final void enable() { delegate.enable(); }
    @Override public final void disable() { delegate.disable(); }
}
