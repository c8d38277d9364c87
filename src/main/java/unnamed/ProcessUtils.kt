/*
 * Decides whether code runs in the app's main process by comparing the current process name with
 * the one in application info. The name comes from the platform on API 28+, otherwise from a
 * reflective ActivityThread call, otherwise from the running-process list matched by pid.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log

val TAG = "ProcessUtils".tag()

fun isMainProcess(context: Context, configuration: WorkConfiguration) =
    currentProcessName(context) == context.applicationInfo.processName

private fun currentProcessName(context: Context): String? {
    if (Build.VERSION.SDK_INT >= 28) {
        return Api28Helper.processName()
    }
    try {
        // The class is loaded without initializing it; any reflection failure is only logged at
        // debug level before falling through.
        val loadedClass = Class.forName("android.app.ActivityThread", false,
            ClassUtils::class.java.classLoader)
        val method = loadedClass.getDeclaredMethod("currentProcessName")
        method.isAccessible = true
        val value: Any = method.invoke(null)
        if (value is String) {
            return value
        }
    } catch (e: Throwable) {
        getLog().run { if (level <= Log.DEBUG) Log.d(TAG, "Unable to check ActivityThread for processName", e) }
    }

    // Returns null when the list is null or no entry has this pid, which makes isMainProcess
    // false.
    val pid = Process.myPid()
    val mActivityManager = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
    return mActivityManager.runningAppProcesses?.find { l -> l.pid == pid }?.processName
}
