package unnamed

import android.util.Log

/**
 * Where a `when` that covers every case ends when none matched (the compiler's fallback throw),
 * and the few other outlined throws and error logs the decompiled callers share.
 */
object ErrorReporter {

    @JvmStatic
    fun report(): Nothing = throw NoWhenBranchMatchedException()

    /** A state the code requires is missing. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** Logs [error] with the message formatted from [args]; nothing is thrown. */
    @JvmStatic
    fun report(error: Throwable, message: String, vararg args: Any?) {
        Log.e("ErrorReporter", if (args.isEmpty()) message else message.format(*args), error)
    }
}
