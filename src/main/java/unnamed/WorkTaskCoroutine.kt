/*
 * A suspend function object whose kind picks one of two jobs for its three untyped values. Kind 0
 * casts them to a constraint tracker, work item and listener and forwards combined constraint
 * state; any other kind casts them to a runner, task and notifier and runs the task. A value of
 * the wrong type for the kind makes the cast throw.
 */
package unnamed

import android.os.Build

class WorkTaskCoroutine(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? {
        return if (kind == 0) {
            listenForConstraints(first as ConstraintTracker, second as WorkItem, third as ConstraintListener)
        } else {
            runWorker(first as WorkRunner, second as ListenableTask, third as ForegroundNotifier)
        }
    }

    private suspend fun runWorker(
        runner: WorkRunner,
        worker: ListenableTask,
        foregroundNotifier: ForegroundNotifier
    ): Any? {
        val spec = runner.spec
        // Before API 31, work marked to run in foreground shows it on the main executor before
        // startWork is called.
        if (spec.runInForeground && Build.VERSION.SDK_INT < 31) {
            val executor = runner.executors.mainExecutor
            runWithContext(dispatcherOf(executor)) {
                showForeground(worker, spec, foregroundNotifier, runner.context)
            }
        }
        WorkLog.get().debug(WORKER_TAG, "Starting work for " + spec.workerName)
        val future = worker.startWork()
        return awaitWork(future, worker)
    }

    private suspend fun listenForConstraints(
        tracker: ConstraintTracker,
        spec: WorkItem,
        listener: ConstraintListener
    ) {
        val flows = tracker.checks
            .filter { it.appliesTo(spec) }
            .map { it.track(spec.constraints) }
        // Only checks that apply to this item contribute, and duplicate flows are removed before
        // combining.
        val combined = skipRepeats(CombinedFlow(flows.distinct().toTypedArray(), 3))
        // Each combined state is handed to the listener together with the work item.
        combined.collect { state -> listener.onConstraintsChanged(spec, state) }
    }
}
