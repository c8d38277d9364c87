/*
 * Models a product reminder as returned in API lists, with the same ProductReminder fields as
 * ApiProductReminder but without schedule progress.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken
import java.time.ZonedDateTime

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
) : ProductReminder {

    companion object {

        /**
         * Captures the full list type so Gson can decode a response wrapping many summaries.
         */
        val API_RETURN_TYPE_LIST = object: TypeToken<ApiResponse<List<ApiProductReminderSummary>>>() {}
    }
}
