package unnamed

import android.util.Log
import io.sentry.Sentry
import io.sentry.SentryLevel

/** Sends an error with a formatted message to the crash reporter and the log. */
object Reporter {
    fun error(throwable: Throwable?, message: String, vararg args: Any?) {
        val text = String.format(message, *args)
        Log.e("Reporter", text, throwable)
        if (throwable != null) {
            Sentry.captureException(throwable)
        } else {
            Sentry.captureMessage(text, SentryLevel.ERROR)
        }
    }
}
