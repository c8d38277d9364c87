/*
 * Provides static helpers for asynchronous tasks: blocking until a task finishes off the main
 * thread, running a Callable on a shared pool, and picking the single extension that matches a
 * type. awaitTask reads the completion flag under the task's lock and returns at once if the task
 * is done. Otherwise it registers one latch-backed listener for both success and failure, using
 * the direct executor, and waits on the latch.
 */
package unnamed

import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object DeviceInfo {
    /**
     * Blocks the calling thread until the task completes and returns its result.
     * Must not be called on the main thread.
     */
    @JvmStatic
    fun <T> awaitTask(task: AsyncResult<T>?): T? {
        // On the main thread it reports through Checks.fail and returns null instead of blocking.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val taskImpl = task as AsyncResultImpl<T>
            val complete = synchronized(taskImpl.lock) {
                taskImpl.complete
            }
            if (complete) {
                if (!task.succeeded()) {
                    throw ExecutionException(task.failure())
                }
                return task.value()
            }

            val awaitListener = AwaitLatch(0)
            val pendingTask = task as AsyncResultImpl<T>
            val executors = AsyncExecutors.DEFAULT
            pendingTask.addListener(ListenerEntry(executors.direct as Executor, awaitListener as SuccessListener))
            pendingTask.addListener(ListenerEntry(executors.direct, awaitListener as FailureListener))
            awaitListener.latch.await()

            // After waking, a failure is rethrown wrapped in ExecutionException, just as on the
            // fast path.
            if (!task.succeeded()) {
                throw ExecutionException(task.failure())
            }
            return task.value()
        }
        Checks.fail("await must not be called on the UI thread")
        return null
    }

    /**
     * Runs the callable on the shared thread pool and returns a task completed with its outcome.
     */
    @JvmStatic
    fun <T> callAsync(callable: Callable<T>?): AsyncResultImpl<T> {
        val executor = AsyncExecutors.DEFAULT.pool

        val taskCompletionSource = ResultSource<T>()
        try {
            // If execute throws, the exception fails the returned task instead of reaching the
            // caller.
            executor.execute(CallableRunner(19, taskCompletionSource, callable))
        } catch (e: Exception) {
            taskCompletionSource.fail(e)
        }
        return taskCompletionSource.result
    }

    /**
     * Returns the single extension handling the given type.
     */
    @JvmStatic
    fun findExtension(extensions: Collection<Extension>, type: ExtensionType?): Extension? {
        var extension: Extension? = null

        // Example: a second match reports a duplicate and returns null at once. No match at all
        // reports a missing handler.
        extensions.forEach {
            if (it.type == type) {
                if (extension == null) {
                    extension = it
                } else {
                    CommonUtils.failFor(type, "Multiple extensions handle the same extension type: ")
                    return null
                }
            }
        }
        if (extension == null) {
            CommonUtils.failFor(type, "No extensions handle the extension type: ")
            return null
        }
        return extension
    }
}
