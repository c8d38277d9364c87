/*
 * Data class that wraps one click target and prints as More(onClick=…).
 */
package unnamed

data class MoreItem(
    val onClick: NavigateTarget
) {
    override fun toString(): String = "More(onClick=$onClick)"
}
