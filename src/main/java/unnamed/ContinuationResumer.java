/*
 * Delivers a finished task's outcome to a continuation. resumeWithResult takes the task's state
 * once and turns it into either the plain result or a FailureResult that wraps the exception.
 * Without viaWrapper it resumes the continuation directly. With viaWrapper it resumes the wrapped
 * delegate, with the wrapper's thread state installed in the delegate's context for the length of
 * that call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationResumer {

    public static final void resumeWithResult(ResultTask task, TaskContinuation continuation, boolean viaWrapper) {
        Object state = task.takeStateInternal();
        Throwable exception = task.takeExceptionInternal(state);
        // The exception decides the case. A non-null exception is never passed on raw; it is
        // wrapped in FailureResult. Otherwise the result is read from the same state object.
        Object result = exception == null ? task.takeResultInternal(state) : new FailureResult(exception);
        if (!viaWrapper) {
            continuation.resumeWith(result);
            return;
        }
        // When viaWrapper is true, the continuation must be a ContinuationWrapper, or this cast
        // fails.
        ContinuationWrapper continuationWrapper = (ContinuationWrapper) continuation;
        TaskContinuation delegate = continuationWrapper.delegate;
        Object threadState = continuationWrapper.threadState;
        CoroutineContext context = delegate.getContext();
        Object contextState = ThreadContextSupport.updateContext(context, threadState);
        // An undispatched completion is created only when updateContext returned real state rather
        // than NO_STATE.
        UndispatchedCompletion undispatchedCompletion = contextState != ThreadContextSupport.NO_STATE ? UndispatchedContextKt.createCompletion(delegate, context, contextState) : null;
        try {
            delegate.resumeWith(result);
            Unit unit = Unit.INSTANCE;
        } finally {
            // Puts the previous context back after resuming, even if resumeWith throws. When a
            // completion exists, the context is restored only if clearContextState returns true.
            if (undispatchedCompletion == null || undispatchedCompletion.clearContextState()) {
                ThreadContextSupport.restoreContext(context, contextState);
            }
        }
    }

    public abstract void perform();
}
