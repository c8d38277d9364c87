package unnamed

/**
 * Home screen state once its blocks are built. hasUnreadFeed tells whether the feed has entries
 * newer than the last read time.
 */
data class HomeContent(val isAuthorized: Boolean, val hasUnreadFeed: Boolean)
