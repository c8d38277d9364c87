package unnamed

/** The only row of a feed with no entries. */
object EmptyFeedItem
