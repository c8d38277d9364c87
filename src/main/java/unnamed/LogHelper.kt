/*
 * Groups index-bound checks with formatted messages, queued file logging, one-time log writer
 * setup and a wait for a started lifecycle. The log calls only queue entries tagged with process
 * and thread ids while LogWriter.enabled is set. initLogWriter configures and starts the shared
 * LogWriteManager once, under its lock.
 */
package unnamed

import android.os.Process
import android.text.TextUtils
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.suspendCancellableCoroutine

object LogHelper {
    @JvmStatic
    fun badPositionMessage(index: Int, size: Int, desc: String): String? {
        if (index < 0) {
            return MessageFormatter.lenientFormat("%s (%s) must not be negative", desc, index)
        }
        if (size < 0) {
            TaskDispatcher2.throwIllegalArgumentMessage(CommonUtils3.concatIntToString(size, "negative size: "))
            return null
        }
        // For example, index 7, size 5 and desc "index" give "index (7) must not be greater than
        // size (5)".
        return MessageFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Valid element indexes run from 0 to size minus one, so an index equal to size fails
        // here.
        if (index < 0 || index >= size) {
            val msg = if (index < 0) {
                MessageFormatter.lenientFormat("%s (%s) must not be negative", "index", index)
            } else if (size < 0) {
                TaskDispatcher2.throwIllegalArgumentMessage(CommonUtils3.concatIntToString(size, "negative size: "))
                return
            } else {
                MessageFormatter.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            }
            throw IndexOutOfBoundsException(msg)
        }
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // Position indexes may equal size, so index 5 with size 5 passes.
        if (index < 0 || index > size) {
            ExceptionThrower.raise(badPositionMessage(index, size, "index"))
        }
    }

    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            // The start index is reported first when out of range, and the reversed-order message
            // is used only when both ends lie in 0..size, as with start 4, end 2 and size 5.
            val msg = if (start < 0 || start > size) {
                badPositionMessage(start, size, "start index")
            } else if (end < 0 || end > size) {
                badPositionMessage(end, size, "end index")
            } else {
                MessageFormatter.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
            }
            throw IndexOutOfBoundsException(msg)
        }
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String) {
        if (LogWriter.enabled) {
            val pid = Process.myPid()
            val tid = Process.myTid()
            // The entry is only offered to the manager's queue, and nothing is written to a file
            // here.
            LogWriteManager.instance.entryQueue.offer(LogEntry("I", buildTag(pid, tid, tag), msg))
        }
    }

    @JvmStatic
    fun logError(tag: String, msg: String) {
        if (LogWriter.enabled) {
            val pid = Process.myPid()
            val tid = Process.myTid()
            LogWriteManager.instance.entryQueue.offer(LogEntry("E", buildTag(pid, tid, tag), msg))
        }
    }

    @JvmStatic
    fun initLogWriter(logWriteParam: LogWriteParam?) {
        if (logWriteParam == null) {
            Log.e("LogWriteApi", "logWriteParam is null stop init LogWriteManager")
            return
        }
        val manager = LogWriteManager.instance
        // The lock makes the initialized check and the setup one step, so concurrent callers
        // configure the manager at most once.
        synchronized(LogWriteManager.lock) {
            if (manager.initialized) {
                Log.i("LogWriteManager", "already init")
                return
            }
            Log.i("LogWriteManager", "first init")
            // An empty path returns without marking the manager initialized, so a later call can
            // retry.
            if (TextUtils.isEmpty(logWriteParam.logPath)) {
                Log.i("LogWriteManager", "logPath is empty")
                return
            }
            manager.logPath = logWriteParam.logPath
            manager.fileName = logWriteParam.fileName
            manager.maxFileSize = logWriteParam.maxFileSize
            manager.maxFileCount = logWriteParam.maxFileCount
            val writer = LogWriter()
            writer.fileWriters = ConcurrentHashMap()
            writer.activeWriter = null
            manager.writer = writer
            manager.start()
            manager.initialized = true
        }
    }

    // Builds "(pid|tid)tag".
    @JvmStatic
    fun buildTag(pid: Int, tid: Int, tag: String): String {
        return BuilderUtils.bracketed("(", "|", ")", pid, tid).append(tag).toString()
    }

    // Suspends until the lifecycle has reached STARTED; the observer is always removed afterwards.
    @JvmStatic
    suspend fun awaitStarted(lifecycleRegistry: LifecycleTracker) {
        // Returns at once if the lifecycle is already at or past STARTED, without adding an
        // observer.
        if (lifecycleRegistry.currentState().compareTo(LifecycleState.STARTED) >= 0) {
            return
        }
        // The holder lets the finally block reach the observer created inside the suspend block,
        // so the observer is removed on resume and on cancellation.
        val observerHolder = ObjectHolder2(0)
        try {
            return suspendCancellableCoroutine<Unit> { cont ->
                val observer = StartedObserver(cont)
                observerHolder.value = observer
                lifecycleRegistry.addObserver(observer)
            }
        } finally {
            (observerHolder.value as LifecycleListener?)?.let { lifecycleRegistry.removeObserver(it) }
        }
    }
}
