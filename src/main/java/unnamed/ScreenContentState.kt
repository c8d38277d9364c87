package unnamed

/**
 * The state of a report form (AReportScreen): [ErrorContent] (the form is usable again, with an
 * optional message and field error), [SubmitDisabled] (sending) or [ReviewSubmitted] (sent).
 */
sealed interface ScreenContentState
