package unnamed

/** Content with [pageCount] sections (capped at 7 by the caller): active. */
class PageIndicator(val pageCount: Int) : VisibilityChecker {
    override fun isActive(): Boolean = true
}
