package unnamed

import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.talvira.app.utils.reportToSentry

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
        reportToSentry(e, "Got exception in default background context")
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
        reportToSentry(e, "Got exception in IO background context")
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
        reportToSentry(e, "Got exception in IO background context")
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
        reportToSentry(e, "Got exception in Main background context")
    }
}
// PreferencesSnapshot's guardSnapshot/copySnapshot were DataStore's MutablePreferences edit blocks (library code merged in by R8; androidx.datastore provides them).
