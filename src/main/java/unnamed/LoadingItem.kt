package unnamed

/** The "loading" row at the end of a map list while a page loads. */
object LoadingItem
