package unnamed

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class CoroutineRunner(
    val task: Task,
    val context: TaskOptions,
    val semaphore: Semaphore,
    val maxConcurrency: Int
) {
    // The permit is held for the whole blocking call and released even if it fails
    suspend fun execute(): TaskResult = semaphore.withPermit {
        // Cancelling the coroutine interrupts the blocking task thread.
        runInterruptible { task.run(context, maxConcurrency) }
    }
}
