/*
 * Links a CallRunner's work to activation. Activating cancels any pending cancel job and starts
 * the runner's block. Deactivating schedules a cancel block on the immediate main dispatcher. Both
 * paths act only while sources is empty. sources must be assigned before either call, since
 * reading an unset lateinit property throws. When runner is null, nothing happens.
 */
package unnamed

class CancellableCallJob : MediatorSource() {
    lateinit var sources: SourceMap

    @JvmField
    var runner: CallRunner? = null

    override fun activate() {
        val iterator = sources.iterator()
        if (!iterator.hasNext()) {
            val runner = this.runner
            if (runner != null) {
                val cancellationJob = runner.cancellationJob
                if (cancellationJob != null) {
                    cancelTask(cancellationJob)
                }
                // Cleared after cancelling, so a later deactivate can schedule a fresh cancel job
                // instead of reaching failState.
                runner.cancellationJob = null
                // Start the block only if it is not already running
                if (runner.runningJob == null) {
                    runner.runningJob = startTask(runner.scope, block = RunnerSuspendBlock(runner, null, 15))
                }
            }
            return
        }
        iterator.next()
        throw ClassCastException()
    }

    override fun deactivate() {
        val iterator = sources.iterator()
        if (!iterator.hasNext()) {
            val runner = this.runner
            if (runner != null) {
                // A second deactivate with no activate in between finds this job still set and
                // goes to failState.
                if (runner.cancellationJob == null) {
                    runner.cancellationJob = startTask(
                        runner.scope,
                        MainDispatchers.main.immediate,
                        block = RunnerCancelBlock(runner, null, 9)
                    )
                    return
                }
                failState("Cancel call cannot happen without a maybeRun")
            }
            return
        }
        iterator.next()
        throw ClassCastException()
    }

    suspend fun settle() {
    }
}
