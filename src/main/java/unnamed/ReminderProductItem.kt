package unnamed

import ru.talvira.api.model.ApiProductReminder

/**
 * The reminder header of the details list.
 */
data class ReminderProductItem(val reminder: ApiProductReminder)
