/*
 * Holds a merged navigation history together with the index of the current entry, and validates
 * the pair on construction. An empty list must come with index -1, and a non-empty list with an
 * index inside its bounds; the no-argument constructor builds that empty state. Equality and hash
 * use both fields.
 */
package unnamed

class NavigationEventHistory (
    val mergedHistory: List<Any?>,
    val currentIndex: Int,
) {
    init {
        // Example: an empty list with -1 passes. An empty list with 0, two entries with index 2,
        // and one entry with -1 all go to throwIllegalArgument, whose message includes the index
        // and the valid range.
        if (!mergedHistory.isEmpty() || currentIndex != -1) {
            if (mergedHistory.isEmpty() || currentIndex !in mergedHistory.indices) {
                TaskDispatcher.throwIllegalArgument(
                    CommonUtils.buildIntString(
                        currentIndex, "Invalid 'NavigationEventHistory' state: " +
                                " 'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). " +
                                "Received: currentIndex = '", "', bounds = '"),
                    IntRange(0, mergedHistory.size - 1),
                    "'.")
            }
        }
    }

    constructor()  : this(emptyList(), -1)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || !(other is NavigationEventHistory)) return false
        if (this.currentIndex != other.currentIndex) return false
        if (this.mergedHistory != other.mergedHistory) return false
        return true
    }

    override fun hashCode(): Int {
        return mergedHistory.hashCode() + currentIndex * 31
    }

    override fun toString(): String {
        val sb = StringBuilder("NavigationEventHistory(currentIndex=")
        sb.append(currentIndex)
        sb.append(", mergedHistory=")
        return CommonUtils3.appendListAndChar(sb, mergedHistory, ')')
    }
}
