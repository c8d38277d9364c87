package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ResultCollector extends Continuation2 {
    public ResultCollector(CoroutineContinuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown; otherwise the value is returned unchanged.
        ResultUtils.throwOnFailure(obj);
        return obj;
    }
}
