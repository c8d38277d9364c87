/*
 * Coroutine context element that implements ExceptionHandlerElement. The two constructors differ
 * only in the context key the element is stored under and in the kind value they record.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements ExceptionHandlerElement {
    public final int kind;

    /**
     * Kind 0 is stored under whatever key the caller supplies, so it replaces any element the
     * context already holds under that key.
     */
    public CoroutineErrorHandler(kotlin.coroutines.CoroutineContext.Key key) {
        super(key);
        this.kind = 0;
    }

    public CoroutineErrorHandler(MessagesRepository repository) {
        super(ExceptionHandlerKey.KEY);
        // Kind 1 has no case of its own in handleException, so it takes the default branch there.
        this.kind = 1;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Both kinds swallow the exception.
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    private final void logException(CoroutineContext coroutineContext, Throwable th) {
    }

    private final void reportException(CoroutineContext coroutineContext, Throwable th) {
    }
}
