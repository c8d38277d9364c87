/*
 * Runs a BaseOperation's work by switching to Dispatchers.background with withContext and
 * suspending the caller until it finishes. The boolean passed to execute is not forwarded;
 * LockedRunCoroutine always receives false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ExecutorAction extends BaseOperation {

    @Override
    public final Object execute(boolean z, Continuation continuation) {
        return CoroutineBuildersKt.withContext(Dispatchers.background, new LockedRunCoroutine(false, this, null), continuation);
    }

    public ExecutorAction(CoroutineScope coroutineScope, Function1 function1) {
        super(coroutineScope, function1);
    }
}
