/*
 * View handler that holds a DisabledState2 delegate and nothing else.
 */
package unnamed;

public final class WrapperHolder implements ViewHandler {
    public final DisabledState2 delegate;

    public WrapperHolder(final DisabledState2 delegate) {
        this.delegate = delegate;
    }
}
