/*
 * Reads an AnimationTransition on demand: kind 0 is true when currentState differs from
 * currentValue, a start time is set, or seeking is on; other kinds return maxDuration().
 */
package unnamed

class StateProbe(
    val owner: AnimationTransition,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                owner.currentState.value != owner.currentValue ||
                    owner.startTime.longValue != Long.MIN_VALUE ||
                    owner.isSeeking.value
            }
            else -> {
                owner.maxDuration()
            }
        }
}
