package unnamed

/**
 * Opens the schedule section of the reminder form.
 */
class ScheduleHeaderItem {
    override fun equals(other: Any?) = other is ScheduleHeaderItem

    override fun hashCode() = 1
}
