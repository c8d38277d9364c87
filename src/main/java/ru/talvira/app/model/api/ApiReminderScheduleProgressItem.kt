/*
 * Records a fractional count, its completion flag and a zone-aware date-time.
 */
package ru.talvira.app.model.api

import java.time.ZonedDateTime

data class ApiReminderScheduleProgressItem(
    val completed: Boolean,
    val count: Float,
    val dateTime: ZonedDateTime,
)
