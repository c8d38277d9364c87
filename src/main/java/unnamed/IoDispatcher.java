/*
 * A singleton dispatcher that sends every block to the shared scheduler's io queue. It names
 * itself "Dispatchers.IO".
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher extends CoroutineDispatcher2 {

    @Override
    public final CoroutineDispatcher2 limitedParallelism(int parallelism) {
        Preconditions.checkParallelism(parallelism);
        // Once the request reaches MAX_PARALLELISM this dispatcher is returned unchanged; below
        // that, the base class builds a limited view after the parallelism check.
        return parallelism >= IoConstants.MAX_PARALLELISM ? this : super.limitedParallelism(parallelism);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // The only difference from dispatchYield is the last flag, false here and true there.
        CoroutineDispatcher.SCHEDULER.ioScheduler.dispatchTask(block, true, false);

    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        CoroutineDispatcher.SCHEDULER.ioScheduler.dispatchTask(block, true, true);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    public static final IoDispatcher INSTANCE = new IoDispatcher();
}
