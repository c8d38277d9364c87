/*
 * Runs a suspend block under one of three modes held in an inline Int wrapper. With Propagate, the
 * block's exceptions escape and Unit is returned. RethrowDebug and unknown values return the
 * block's result. Ignore reports any Throwable at WARNING level and returns Unit.
 */
package unnamed

import io.sentry.SentryLevel
import ru.talvira.app.utils.reportToSentry

@JvmInline
value class ExceptionMode(val value: Int) {
    companion object {
        val Propagate = ExceptionMode(0)
        val RethrowDebug = ExceptionMode(1)
        val Ignore = ExceptionMode(2)
    }
}

suspend fun <T> suspendAction3(
    exceptionMode: ExceptionMode,
    block: suspend () -> T
): Any? {
    return when (exceptionMode) {
        ExceptionMode.Propagate -> {
            block() // Просто вызываем
            Unit
        }
        ExceptionMode.RethrowDebug -> block()
        ExceptionMode.Ignore -> {
            try {
                block()
            } catch (e: Throwable) {
                reportToSentry(e, "Exception in action", SentryLevel.WARNING)
            }
            Unit
        }
        else -> block()
    }
}
