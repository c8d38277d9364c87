package unnamed

/**
 * Where a `when` that covers every case ends when none matched (the compiler's fallback throw).
 */
object ErrorReporter {

    @JvmStatic
    fun report(): Nothing = throw NoWhenBranchMatchedException()
}
