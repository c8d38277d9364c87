/*
 * Wraps a plain Executor in an ExecutorDispatcher and returns it as a CoroutineDispatcher2.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class DispatcherUtils {

    public static final CoroutineDispatcher2 fromExecutor(final Executor obj) {
        return new ExecutorDispatcher(obj);
    }
}
