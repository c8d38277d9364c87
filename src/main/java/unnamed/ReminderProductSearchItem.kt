package unnamed

import ru.talvira.api.model.ApiProductSummary

/**
 * A product that may get a reminder.
 */
data class ReminderProductSearchItem(val product: ApiProductSummary)
