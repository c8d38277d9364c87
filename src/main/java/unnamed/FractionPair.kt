/*
 * Loads two ratio sources in sequence and returns the first current value within 0..1, trying
 * primary then fallback, else 1.0.
 */
package unnamed

class FractionPair(
    val primary: RatioSource,
    val fallback: RatioSource
) {
    suspend fun resolveInOrder() {
        primary.load()
        fallback.load()
    }

    fun effectiveRatio(): Double {
        val first = primary.current()
        val second = first
            ?.toDouble()
            ?.takeIf { it in 0.0..1.0 }
        return second ?: fallback.current()
            ?.toDouble()
            ?.takeIf { it in 0.0..1.0 }
            ?: 1.0
    }
}
