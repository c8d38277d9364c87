/*
 * Records whether a reminder was completed, with its fractional count and zoned timestamp.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

data class ApiReminderScheduleProgressItem(
    val completed: Boolean,
    val count: Float,
    val dateTime: ZonedDateTime
)
