package unnamed

import ru.talvira.api.model.ApiReminderScheduleItem

/**
 * One intake of the day schedule; index is its place in the schedule, a tap runs onClick.
 */
data class ReminderEntry(val index: Int, val item: ApiReminderScheduleItem, val onClick: () -> Unit)
