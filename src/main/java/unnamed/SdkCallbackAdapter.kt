/*
 * Routes many unrelated callback and helper interfaces through one class whose single target field
 * holds the object each role works on. Each method that uses target casts it to the type it
 * expects, so an instance only works for the methods matching what was passed to the constructor.
 * The roles cover scroll flinging, task and AppsFlyer completion, connection finding,
 * stream-to-file encoding, digest keys, profile install results, disk cache commits, crash
 * settings parsing and a registry of work handles.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.attribution.AppsFlyerRequestListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.LinkedHashMap
import java.util.WeakHashMap
import org.json.JSONException
import org.json.JSONObject
import ru.talvira.app.model.storable.AppToken

class SdkCallbackAdapter : FlingTarget, DataEncoder, SegmentIndex, ConnectionFinder, DigestUpdater,
    IndexedProvider, InstallResultListener, OnCompleteListener<Any?>, AppsFlyerRequestListener,
    TaskCompleteListener, DiagnosticCallback, AdapterCallback {
    /**
     * Shared by every role; its runtime type decides which methods can be used without a
     * ClassCastException.
     */
    var target: Any? = null

    constructor(o: Any?) {
        target = o
    }

    /**
     * Picks a target by code: 26 gives the 4-byte buffer that updateDigest needs, 18 gives the map
     * used by the work handle methods, 8 gives a strategy chosen by SDK level, and any unlisted
     * code gives a Compose state holding false.
     */
    constructor(i: Int, z: Boolean) {
        target = when (i) {
            26 -> ByteBuffer.allocate(4)
            2 -> Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
            8 -> if (Build.VERSION.SDK_INT >= 28) Api28Strategy() else IndexedHandler(3)
            18 -> LinkedHashMap<Any, Any>()
            else -> androidx.compose.runtime.mutableStateOf(false)
        }
    }

    constructor()

    /**
     * Returns the negated vertical scroll factor of the wrapped NestedScrollView.
     */
    override fun getMarginLeft(): Float {
        return -(target as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun getMarginBottom() {
        (target as NestedScrollView).d.abortAnimation()
    }

    /**
     * Copies the outcome of completedTask onto the holder's task. A success passes on the result;
     * otherwise the task is canceled if completedTask was canceled, and gets completedTask's
     * exception if it was not.
     */
    override fun onComplete(completedTask: PendingTask) {
        val holder = target as ViewPagerHolder
        if (completedTask.isSuccessful()) {
            (holder.task as TaskImpl).setResult(completedTask.getResult())
        } else {
            val completed = completedTask as TaskImpl
            val c = completed.canceled
            val source = holder.task as TaskImpl
            if (c) source.cancel() else source.setException(completed.getException())
        }
    }

    override fun onError(i: Int, s: String) {
        Log.v("MainClient", "AppsFlyer: start failed: ($i) $s")
    }

    /**
     * Stores the AppsFlyer UID in the app token only when it differs from the stored one, creating
     * a token if none exists and marking it dirty. When the UID is null, nothing is stored and
     * onUidReady is not called.
     */
    override fun onSuccess() {
        Log.v("MainClient", "AppsFlyer: started successfully")
        val instance: AppsFlyerLib = AppsFlyerLib.getInstance()
        val tracker = target as AppsFlyerTracker
        val appsFlyerUID = instance.getAppsFlyerUID(tracker.context as Context)
        if (appsFlyerUID != null) {
            val component = tracker.appComponent as AppComponent
            val token: AppToken? = component.getAppToken()
            if (token?.appsflyerId != appsFlyerUID) {
                val token1: AppToken? = component.getAppToken()
                component.setAppToken(
                    token1?.copy(appsflyerId = appsFlyerUID) ?: AppToken(
                        appsflyerId = appsFlyerUID
                    )
                )
                component.setTokenDirty(true)
            }
            AppsFlyerTracker.onUidReady(tracker)
        }
    }

    /**
     * Resumes the coroutine from a finished Task. An exception takes precedence; failing that, j()
     * returning true cancels the coroutine; otherwise the result is delivered as success.
     */
    override fun onComplete(task: Task<Any?>) {
        val continuation = target as TaskContinuation<Any?>
        val exception = task.exception
        if (exception != null) {
            continuation.resumeWith(Result.failure(exception))
        } else if (task.j()) {
            continuation.cancel(null)
        } else {
            continuation.resumeWith(Result.success(task.result))
        }
    }

    /**
     * Tries connection plans until one succeeds, the call is canceled, or the planner has no
     * further routes.
     */
    override fun findConnection(): OpenConnection? {
        var iOException: IOException? = null
        while (!(target as ConnectionPlanner).call.canceled) {
            try {
                val plan = (target as ConnectionPlanner).plan()
                if (!plan.isReady()) {
                    // A plan that is not ready is connected first. A follow-up plan returned by
                    // either step is pushed to the front of deferredPlans, so the loop tries it
                    // next.
                    var result = plan.connectTcp()
                    // Only a plain connection without a follow-up or failure goes on to the next step.
                    if (result.nextPlan == null && result.failure == null) {
                        result = plan.connectTlsEtc()
                    }
                    val nextPlan = result.nextPlan
                    val failure = result.failure
                    if (failure != null) {
                        throw failure
                    }
                    if (nextPlan != null) {
                        (target as ConnectionPlanner).deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                return plan.handleSuccess()
            } catch (e: IOException) {
                if (iOException == null) {
                    iOException = e
                } else {
                    ThrowableUtils.addSuppressedSafely(iOException, e)
                }

                // With no route left, the collected failure is rethrown instead of looping again.
                if (!(target as ConnectionPlanner).hasNext(null)) {
                    throw iOException
                }
            }
        }
        // This is reached only when the loop stops because the call was canceled.
        Exceptions.throwIoException("Canceled")
        return null
    }

    /**
     * Both accessors ignore their argument and hand back the target itself.
     */
    override fun getBorderBottom(l: Long): UriRange {
        return target as UriRange
    }

    override fun get(i: Int): OutputTarget {
        return target as SharedOutputTarget
    }

    /**
     * The segment index methods describe a single segment: index 0, starting at time 0, a count of
     * 1, and lasting the whole duration passed as l3.
     */
    override fun indexAt(l: Long, l3: Long): Long {
        return 0
    }

    override fun durationOf(l: Long, l3: Long): Long {
        return l3
    }

    override fun getThresholdSize(): Long {
        return 0
    }

    override fun getPlanner(): ConnectionPlanner {
        return target as ConnectionPlanner
    }

    override fun timeOf(l: Long): Long {
        return 0
    }

    override fun firstAvailableIndex(l: Long, l3: Long): Long {
        return 0
    }

    override fun countFor(l: Long): Long {
        return 1
    }

    override fun availableCountFor(l: Long, l3: Long): Long {
        return 1
    }

    /**
     * Returns Long.MIN_VALUE + 1 whatever the arguments.
     */
    override fun nextAvailableTime(paramLong1: Long, paramLong2: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Copies the input stream into paramFile through a 64 KiB buffer borrowed from the pool. It
     * returns true only if every byte was written and the stream closed without error.
     */
    override fun encode(paramVarOfType: Any?, paramFile: File, paramOptions: LoadOptions): Boolean {
        var inputStream = paramVarOfType as InputStream
        val byteArrayPool = target as BufferPool
        val bArr: ByteArray = byteArrayPool.get(
            65536,
            ByteArray::class.java
        ) as ByteArray

        var directOnWriteListener: OutputStream? = null
        var z = false

        try {
            val h: OutputStream = FileOutputStream(paramFile)
            // Writes go to the stream that io.sentry.config.a.l returns for h. That stream is
            // closed in the try and again in finally, where an error from the second close is
            // ignored.
            directOnWriteListener = io.sentry.config.a.l(h, paramFile)
            while (true) {
                val i: Int = inputStream.read(bArr)
                if (i == -1) {
                    break
                }
                directOnWriteListener.write(bArr, 0, i)
            }
            directOnWriteListener.close()
            z = true
        } catch (iOException: IOException) {
            // Failures are logged at DEBUG level only and turn into a false result.
            if (Log.isLoggable("StreamEncoder", 3)) Log.d(
                "StreamEncoder",
                "Failed to encode data onto the OutputStream",
                iOException
            )
        } finally {
            if (directOnWriteListener != null) try {
                directOnWriteListener.close()
            } catch (ioException3: IOException) {
            }
            // The buffer goes back to the pool on every path; the input stream is left open for
            // the caller.
            byteArrayPool.put(bArr)
        }
        return z
    }

    /**
     * Feeds the key bytes, then the value as a 4-byte big-endian int, into the digest; a value of
     * 1 adds 00 00 00 01.
     */
    override fun updateDigest(paramArrayOfByte: ByteArray, paramObject: Any?, paramMessageDigest: MessageDigest) {
        // Without a value there is nothing to add to the digest.
        val intValue = paramObject as Int? ?: return

        paramMessageDigest.update(paramArrayOfByte)
        // The single buffer is reused on every call, so writes to it are serialized. Its position
        // is reset to 0 so that putInt fills all four bytes from the start.
        synchronized(target as ByteBuffer) {
            (target as Buffer).position(0)
            paramMessageDigest.update(
                (target as ByteBuffer).putInt(intValue).array()
            )
        }
    }

    override fun isHeaderRequired(): Boolean {
        return true
    }

    override fun onProfileCompressed() {
        Log.d(
            "ProfileInstaller",
            "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    /**
     * Maps the result code to its name; unlisted codes such as 9 give an empty string.
     */
    override fun onInstallResult(i: Int, obj: Any?) {
        val str: String = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with obj as the cause, and the rest at debug
        // level. The code is forwarded to the receiver in every case.
        if (i != 6 && i != 7 && i != 8)
            Log.d("ProfileInstaller", str)
        else
            io.sentry.android.core.SentryLogcatAdapter.e("ProfileInstaller", str, obj as Throwable?)
        (target as ProfileInstallReceiver).setResultCode(i)
    }

    suspend fun collectInto(fz: MultiModeFlowCollector) {
        val flow = target as ObservedFlow
        flow.collect(fz)
    }

    /**
     * Commits the editor's entry and reads it back under the cache lock, so no other cache
     * operation on that lock runs between the commit and the read. Returns null when get finds no
     * snapshot.
     */
    fun commitAndSnapshot(): SnapshotHandle? {
        val editor = target as CacheEditor
        val cache = editor.cache as LruDiskCache
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.get((editor.entry as CacheEntry).key)
        }
        return snapshot?.let { SnapshotHandle(it, 1) }
    }

    /**
     * Only settings_version 3 gets the versioned transform; any other version is logged and parsed
     * with defaults. A missing version key throws JSONException.
     */
    @Throws(JSONException::class)
    fun parseSettings(obj: JSONObject): CrashSettings {
        val i = obj.getInt("settings_version")
        val transform: SettingsTransform = if (i != 3) {
            io.sentry.android.core.SentryLogcatAdapter.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version $i. Using default settings values.",
                null
            )
            DefaultSettingsTransform()
        } else IndexedHandler(6)
        return transform.buildSettings(target as ClockProvider, obj)
    }

    fun remove(workId: GenerationalWorkId): StartStopHandle? {
        return (target as LinkedHashMap<GenerationalWorkId, StartStopHandle>).remove(workId)
    }

    /**
     * Collects every handle whose id has workSpec s into a separate map before removing them, so
     * the target map is never modified while it is being iterated. The results keep the target's
     * insertion order.
     */
    fun removeForWorkSpec(s: String): List<StartStopHandle> {
        val handles = target as LinkedHashMap<GenerationalWorkId, StartStopHandle>
        val linkedHashMap = LinkedHashMap<GenerationalWorkId, StartStopHandle>()
        for (entry in handles.entries) {
            if (entry.key.workSpecId == s) {
                linkedHashMap[entry.key] = entry.value
            }
        }
        val it2: Iterator<*> = linkedHashMap.keys.iterator()
        while (it2.hasNext()) {
            handles.remove(it2.next() as GenerationalWorkId)
        }
        return kotlin.collections.o0(linkedHashMap.values)
    }

    /**
     * Returns the existing handle for workId, or creates and stores one, so repeated calls give
     * the same instance.
     */
    fun tokenFor(workId: GenerationalWorkId): StartStopHandle {
        val handles = target as LinkedHashMap<GenerationalWorkId, StartStopHandle>
        var o = handles[workId]
        if (o == null) {
            o = StartStopHandle(workId)
            handles[workId] = o
        }
        return o
    }

    /**
     * A zero velocity is refused. Otherwise any running scroll animation is aborted before the
     * velocity is passed to the view.
     */
    override fun startFling(f: Float): Boolean {
        if (f == 0f) return false
        getMarginBottom()
        (target as NestedScrollView).j(f.toInt())
        return true
    }
}
