/*
 * Coroutine state that reports a CoroutineCancellation as handled without cancelling; any other
 * throwable goes to cancelImpl, and its result is returned.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CancellationAwareCoroutine extends ContinuationState {
    @Override
    public final boolean handleException(Throwable th) {
        return th instanceof CoroutineCancellation || cancelImpl(th);
    }

    public CancellationAwareCoroutine(ScopeContinuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
