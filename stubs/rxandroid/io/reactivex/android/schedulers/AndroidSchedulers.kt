// Stand-in for io.reactivex.rxjava2:rxandroid (not served by the registry): the main-thread scheduler the chat code observes on.
package io.reactivex.android.schedulers

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object AndroidSchedulers {
    private val MAIN_THREAD: Scheduler by lazy {
        val handler = Handler(Looper.getMainLooper())
        Schedulers.from { task -> handler.post(task) }
    }

    /** Runs tasks on the main thread, in the order they were posted. */
    @JvmStatic
    fun mainThread(): Scheduler = MAIN_THREAD
}
