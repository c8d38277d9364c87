package unnamed

/**
 * The value of a branch that can't be taken (a when over a sealed type that already lists every
 * case).
 */
val neverReached: Nothing
    get() = throw IllegalStateException("Unreachable branch")
