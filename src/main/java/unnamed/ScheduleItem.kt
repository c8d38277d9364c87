/*
 * Wraps one reminder schedule progress item, giving it data-class equality and copy.
 */
package unnamed

import ru.talvira.api.model.ApiReminderScheduleProgressItem

data class ScheduleItem(val element: ApiReminderScheduleProgressItem)
