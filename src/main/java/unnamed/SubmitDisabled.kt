package unnamed

/** The report is being sent: the send button stays disabled. */
data object SubmitDisabled : ScreenContentState
