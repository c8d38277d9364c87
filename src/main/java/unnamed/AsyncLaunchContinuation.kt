package unnamed

import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Cancellation and I/O errors end silently; any other throwable is logged and swallowed, so
 * callers never see an exception.
 */
suspend fun CoroutineScope.defaultLaunch(block: suspend CoroutineScope.() -> Unit): Unit {
    try {
        block()
    } catch (e: CancellationException) {
        // ignore cancellation exceptions
    } catch (e: IOException) {
        // I/O errors are ignored
    } catch (e: Throwable) {
        SentryLogcatAdapter.e("AsyncHelper", "launch::", e)
        SentryLogger.logError("Got exception in default background context", e)
    }
}
/**
 * Every failure path returns null, so a caller cannot tell a failure from a block that returned
 * null.
 */
suspend fun <T> CoroutineScope.ioAsync(block: suspend CoroutineScope.() -> T?): T? {
    return try {
        block()
    } catch (e: CancellationException) {
        // ignore cancellation exceptions
        null
    } catch (e: IOException) {
        null
    } catch (e: Throwable) {
        SentryLogcatAdapter.e("AsyncHelper", "ioAsync::", e)
        SentryLogger.logError("Got exception in IO background context", e)
        null
    }
}
/**
 * Same handling as defaultLaunch; only the log tag and message differ.
 */
suspend fun CoroutineScope.ioLaunch(block: suspend CoroutineScope.() -> Unit): Unit {
    try {
        block()
    } catch (e: CancellationException) {
        // ignore cancellation exceptions
    } catch (e: IOException) {
        // I/O errors are ignored
    } catch (e: Throwable) {
        SentryLogcatAdapter.e("AsyncHelper", "ioLaunch::", e)
        SentryLogger.logError("Got exception in IO background context", e)
    }
}
suspend fun CoroutineScope.uiLaunch(block: suspend CoroutineScope.() -> Unit): Unit {
    try {
        block()
    } catch (e: CancellationException) {
        // ignore cancellation exceptions
    } catch (e: IOException) {
        // I/O errors are ignored
    } catch (e: Throwable) {
        SentryLogcatAdapter.e("AsyncHelper", "uiLaunch::", e)
        SentryLogger.logError("Got exception in Main background context", e)
    }
}
/**
 * The guard is set on the snapshot the block returns, which need not be this one.
 */
suspend fun PreferencesSnapshot.guardSnapshot(block: suspend PreferencesSnapshot.() -> PreferencesSnapshot): PreferencesSnapshot {
    return (this.block().apply { this.guard.set(true) })
}
suspend fun PreferencesSnapshot.copySnapshot(block: suspend PreferencesSnapshot.() -> Unit): PreferencesSnapshot {
    // The block edits a new snapshot built from a copied map with its guard off, so this
    // snapshot's map is not changed.
    return PreferencesSnapshot(this.toMap().toMutableMap(), initialGuard = false).apply {
        this.block()
    }
}
