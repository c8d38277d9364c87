/*
 * Pairs a time of day with a count that may be fractional.
 */
package ru.talvira.api.model

import java.time.LocalTime

data class ApiReminderScheduleItem(
    val time: LocalTime,
    val count: Float
)
