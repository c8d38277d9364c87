package unnamed

/** Content without sections: nothing to index, inactive. */
class NoPageIndicator : VisibilityChecker {
    override fun isActive(): Boolean = false
}
