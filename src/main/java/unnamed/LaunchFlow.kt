package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Runs the start of the program once the host activity has posted its first frame: onReady is
 * called on the main thread, or onCancelled when the flow was released before. release() drops a
 * pending start.
 */
class LaunchFlow(private val activity: Activity) {

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    fun start(host: Activity, context: LaunchContext, onCancelled: () -> Unit, onReady: () -> Unit) {
        release()
        val step = Runnable {
            pending = null
            if (host.isFinishing || host.isDestroyed || context.activity !== activity) {
                onCancelled()
            } else {
                onReady()
            }
        }
        pending = step
        handler.post(step)
    }

    fun release() {
        pending?.let(handler::removeCallbacks)
        pending = null
    }
}
