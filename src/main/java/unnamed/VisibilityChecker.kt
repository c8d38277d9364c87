package unnamed

/**
 * Says whether the instruction screen's section index is live: while it is not, neither the
 * loading overlay is hidden nor the selected section follows the scroll.
 */
interface VisibilityChecker {
    fun isActive(): Boolean
}
