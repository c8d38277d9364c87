/*
 * Exposes a stored IdleState2 as a ViewHandler, with no behaviour of its own.
 */
package unnamed;

public final class DelegatingWrapper3 implements ViewHandler {
    public final IdleState2 delegate;

    public DelegatingWrapper3(IdleState2 delegate) {
        this.delegate = delegate;
    }
}
