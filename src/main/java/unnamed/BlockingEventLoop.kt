package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingEventLoop(context: CoroutineContext, val blockedThread: Thread, val task: TaskLoop) : CoroutineBase(context, true) {

    public override fun enqueue(task: Any?) {
        // Wake the blocked thread unless it is the one running this call
        if (Thread.currentThread() != blockedThread) {
            // Unparking a thread that is not parked yet makes its next park return at once, so the
            // wakeup is not lost.
            LockSupport.unpark(blockedThread)
        }
    }
}
