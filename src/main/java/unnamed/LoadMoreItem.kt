package unnamed

/** The last row of a list while more may follow; showing it loads the next page. */
object LoadMoreItem
