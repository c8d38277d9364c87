package unnamed

/** The announce dialog's state while the announce loads. */
object AnnounceLoadingState
