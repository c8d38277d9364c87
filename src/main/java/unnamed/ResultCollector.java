/*
 * Continuation that rethrows a failed result and otherwise returns the value unchanged, running in
 * the given coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.ResultKt;

public final class ResultCollector extends Continuation2 {
    public ResultCollector(CoroutineContinuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
