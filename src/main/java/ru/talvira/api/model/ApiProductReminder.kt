/*
 * Holds a product reminder with its schedule, usage and progress, implementing ProductReminder
 * alongside ApiProductReminderSummary, which omits progress.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * scheduleProgress is the only property here not overriding ProductReminder.
 */
data class ApiProductReminder(
    override val duration: Int?,
    override val frequency: Int,
    override val medicationRule: ApiValue,
    override val notificationSettings: ApiReminderNotification?,
    override val product: ApiProductSummary,
    override val productReminderId: Long,
    override val schedule: List<ApiReminderScheduleItem>,
    val scheduleProgress: List<ApiReminderScheduleProgressItem>,
    override val scheduleUsage: Int,
    override val startAt: ZonedDateTime
) : ProductReminder
