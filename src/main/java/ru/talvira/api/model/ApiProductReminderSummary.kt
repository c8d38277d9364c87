package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * Has no scheduleProgress, so building an ApiProductReminder from it needs that list from
 * elsewhere.
 */
data class ApiProductReminderSummary(
    val duration: Int?,
    val frequency: Int,
    val medicationRule: ApiValue,
    val notificationSettings: ApiReminderNotification?,
    val product: ApiProductSummary,
    val productReminderId: Long,
    val schedule: List<ApiReminderScheduleItem>,
    val scheduleUsage: Int,
    val startAt: ZonedDateTime
)
