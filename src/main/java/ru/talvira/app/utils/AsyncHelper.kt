/*
 * Extension helpers start coroutines on the Default, IO or Main dispatcher and contain failures
 * inside them. Cancellation and IOException are dropped silently. Any other Throwable is logged
 * through SentryLogcatAdapter and passed to reportToSentry, so none reaches the scope.
 */
package ru.talvira.app.utils

import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The returned Job completes normally even after a swallowed error, so a caller cannot detect a
 * failure from it.
 */
fun CoroutineScope.defLaunch(action: suspend CoroutineScope.() -> Unit): Job {
    return launch(Dispatchers.Default) {
        try {
            action.invoke(this)
        } catch (ignore: CancellationException) {
        } catch (ignore: IOException) {
        } catch (e: Throwable) {
            SentryLogcatAdapter.e("AsyncHelper", "launch::", e)
            reportToSentry(e, "Got exception in default background context")
        }
    }
}

/**
 * Every failure turns into a null result, so awaiting callers such as ALazyLoader see null rather
 * than an exception unless the Deferred itself was cancelled.
 */
fun <T> CoroutineScope.ioAsync(action: suspend CoroutineScope.() -> T?): Deferred<T?> {
    return async(Dispatchers.IO) {
        try {
            action.invoke(this)
        } catch (ignore: CancellationException) {
            null
        } catch (ignore: IOException) {
            null
        } catch (e: Throwable) {
            SentryLogcatAdapter.e("AsyncHelper", "ioAsync::", e)
            reportToSentry(e, "Got exception in IO background context")
            null
        }
    }
}

/**
 * Same handling as defLaunch, but on the IO dispatcher for blocking work.
 */
fun CoroutineScope.ioLaunch(action: suspend CoroutineScope.() -> Unit): Job {
    return launch(Dispatchers.IO) {
        try {
            action.invoke(this)
        } catch (ignore: CancellationException) {
        } catch (ignore: IOException) {
        } catch (e: Throwable) {
            SentryLogcatAdapter.e("AsyncHelper", "ioLaunch::", e)
            reportToSentry(e, "Got exception in IO background context")
        }
    }
}

fun CoroutineScope.uiLaunch(action: suspend CoroutineScope.() -> Unit): Job {
    return launch(Dispatchers.Main) {
        try {
            action.invoke(this)
        } catch (ignore: CancellationException) {
        } catch (ignore: IOException) {
        } catch (e: Throwable) {
            SentryLogcatAdapter.e("AsyncHelper", "uiLaunch::", e)
            reportToSentry(e, "Got exception in Main background context")
        }
    }
}
