package unnamed

/** The announce dialog's state when its announce no longer exists: the dialog closes. */
object AnnounceDismiss
