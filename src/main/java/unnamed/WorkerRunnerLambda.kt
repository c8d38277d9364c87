/*
 * Runs a WorkerWrapper's worker in two layers. An instance of any kind other than 0 switches to
 * the worker context and runs a nested kind-0 instance that calls runWorker. It then maps the
 * outcome or thrown exception to a WorkerResult and records it inside a database transaction.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Kind 0 runs the worker; any other kind runs it on the worker context and records the outcome. */
class WorkerRunnerLambda(
    private val owner: WorkerWrapper,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 0) return WorkerWrapper.runWorker(owner)
        val result: WorkerResult = try {
            val workerContext = owner.workerContext
            withContext(workerContext, WorkerRunnerLambda(owner, 0)) as WorkerResult
        } catch (e: WorkerStoppedException) {
            StoppedResult(e.reason)
        } catch (e2: CancellationException) {
            FailedResult()
        } catch (e3: Throwable) {
            val tag = WorkerWrapperLog.TAG
            Logger.get().error(tag, "Unexpected error in WorkerWrapper", e3)
            FailedResult()
        }
        val database = owner.database
        // Recording happens for every outcome, including stops and failures, because all catch
        // branches produce a result.
        return database.runInTransaction(TaskCallable(ResultRecorder(2, result, owner), 12))
    }
}
