package unnamed

/** The report was accepted (DispatchFunction1 case 15 calls this state ReportFailed). */
data object ReviewSubmitted : ScreenContentState
