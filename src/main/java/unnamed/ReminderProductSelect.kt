package unnamed

import ru.talvira.api.model.ApiProductReminderSummary

/**
 * A reminder of the list; the control buttons are shown for active reminders only.
 */
data class ReminderProductSelect(val summary: ApiProductReminderSummary, val showControlButtons: Boolean)
