/*
 * Holds a product reminder without schedule progress, supplying the same nine ProductReminder
 * properties as ApiProductReminder.
 */
package ru.talvira.api.model

import java.time.ZonedDateTime

/**
 * Only duration and notificationSettings may be null.
 */
data class ApiProductReminderSummary(
    override val duration: Int?,
    override val frequency: Int,
    override val medicationRule: ApiValue,
    override val notificationSettings: ApiReminderNotification?,
    override val product: ApiProductSummary,
    override val productReminderId: Long,
    override val schedule: List<ApiReminderScheduleItem>,
    override val scheduleUsage: Int,
    override val startAt: ZonedDateTime
) : ProductReminder
