/*
 * A Node that always hands back itself, with public callback and attachment fields for code
 * elsewhere to set.
 */
package unnamed;

public final class ScopedRequest
extends Node
implements SelfProvider {
    public NodeCallback callbackHolder;
    public boolean isAttached;

    @Override
    public final Object getSelf(Object k) {
        return this;
    }
}
