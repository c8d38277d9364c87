// Stand-in for RxJava (io.reactivex, not served): the internals that the decompiled chat code calls under these names.
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

abstract class TaskScheduler {
    abstract fun schedule(task: Runnable, delayMillis: Long): Disposable

    fun schedule(task: Runnable): Disposable = schedule(task, 0)

    fun scheduleDirect(task: Runnable): Disposable = schedule(task, 0)
}

/** Runs tasks on the main thread. */
class MainThreadScheduler : TaskScheduler() {
    private val handler = Handler(Looper.getMainLooper())

    override fun schedule(task: Runnable, delayMillis: Long): Disposable {
        handler.postDelayed(task, delayMillis)
        return Disposable { handler.removeCallbacks(task) }
    }
}

/** Runs tasks on a pool of background threads. */
class ExecutorScheduler : TaskScheduler() {
    private val executor = Executors.newScheduledThreadPool(2) { r -> Thread(r, "rx-background").apply { isDaemon = true } }

    override fun schedule(task: Runnable, delayMillis: Long): Disposable {
        val future: Future<*> = executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
        return Disposable { future.cancel(false) }
    }
}

object RxSchedulers {
    @JvmField val ui: TaskScheduler = MainThreadScheduler()
    @JvmField val background: TaskScheduler = ExecutorScheduler()
    @JvmField val timer: TaskScheduler = background
}
