/*
 * Models a single product reminder from the API, implementing ProductReminder plus a
 * scheduleProgress list that the summary variant lacks.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken
import java.time.ZonedDateTime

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
) : ProductReminder {

    companion object {

        /**
         * Anonymous TypeToken subclass keeps the generic ApiResponse<ApiProductReminder> type at
         * runtime despite erasure.
         */
        val API_RETURN_TYPE = object: TypeToken<ApiResponse<ApiProductReminder>>() {}
    }
}
