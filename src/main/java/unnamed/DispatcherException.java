/*
 * Wraps a throwable raised by a coroutine dispatcher, naming the dispatcher and context in the
 * message.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DispatcherException extends Exception {
    /**
     * Kept in its own field so getCause returns exactly this throwable.
     */
    public final Throwable cause;

    public DispatcherException(Throwable th, CoroutineDispatcher2 coroutineDispatcher2, CoroutineContext coroutineContext) {
        super("Coroutine dispatcher " + coroutineDispatcher2 + " threw an exception, context = " + coroutineContext, th);
        cause = th;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
