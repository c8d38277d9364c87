package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * Same fields as ApiProductReminderSummary plus scheduleProgress. duration and
 * notificationSettings may be null, and startAt carries its zone.
 */
data class ApiProductReminder(
    val duration: Int?,
    val frequency: Int,
    val medicationRule: ApiValue,
    val notificationSettings: ApiReminderNotification?,
    val product: ApiProductSummary,
    val productReminderId: Long,
    val schedule: List<ApiReminderScheduleItem>,
    val scheduleProgress: List<ApiReminderScheduleProgressItem>,
    val scheduleUsage: Int,
    val startAt: ZonedDateTime
)
