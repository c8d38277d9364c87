package unnamed

import io.sentry.android.core.SentryLogcatAdapter

/** Reports an unexpected state with its message formatted from [format] and [args]. */
object ErrorLog {
    @JvmStatic
    fun report(error: Throwable, format: String, vararg args: Any?) {
        SentryLogcatAdapter.e("ErrorLog", String.format(format, *args), error)
    }
}
