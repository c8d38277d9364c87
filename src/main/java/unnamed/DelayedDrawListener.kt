/*
 * Runs a submitted task when the host window's decor view next draws. Once attachTo has registered
 * this as a draw listener, execute stores the task and invalidates the view, and onDraw then runs
 * it. Before that, execute posts the task to the next animation frame instead. The listener
 * removes itself through a posted run() after a task runs, if the host's fullyDrawnReporter says
 * it has reported. It also removes itself after the ten-second deadline set at construction if no
 * task is pending.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

class DelayedDrawListener(private val activityHost: ActivityHost) : DrawExecutor, ViewTreeObserver.OnDrawListener, Runnable {

    // Stop listening for draws after ten seconds without a pending task
    private val timeOut = SystemClock.uptimeMillis() + 10000

    private var task: Runnable? = null

    private var drawn: Boolean = false

    /**
     * The drawn flag stops a second registration and is cleared when removal is scheduled.
     */
    fun attachTo(view: View) {
        if (!drawn) {
            drawn = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        task = runnable
        val decorView = activityHost.window.decorView
        if (drawn) {
            // invalidate is called only on the main thread; other threads use postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            decorView.postOnAnimation {
                task?.let {
                    it.run()
                    task = null
                }
            }
        }
    }

    override fun onDraw() {
        val task = this.task
        if (task != null) {
            task.run()
            this.task = null
            val fullyDrawnReporter = activityHost.fullyDrawnReporter
            synchronized(fullyDrawnReporter.lock) {
                fullyDrawnReporter.reported
            }.also { isFullyDrawnReported ->
                if (isFullyDrawnReported) {
                    drawn = false
                    // Removal is posted so that it happens after the current draw dispatch has
                    // finished.
                    activityHost.window.decorView.post(this)
                }
            }
        } else if (SystemClock.uptimeMillis() > timeOut) {
            drawn = false
            activityHost.window.decorView.post(this)
        }
    }

    override fun run() {
        activityHost.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
