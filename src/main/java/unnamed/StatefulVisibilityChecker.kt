package unnamed

/** The checker before any content arrived: inactive. */
class StatefulVisibilityChecker : VisibilityChecker {
    override fun isActive(): Boolean = false
}
