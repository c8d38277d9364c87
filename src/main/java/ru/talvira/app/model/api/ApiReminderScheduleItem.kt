/*
 * Schedule entry pairing a time of day, with no date or zone, with a fractional count.
 */
package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken
import java.time.LocalTime

data class ApiReminderScheduleItem(
    val time: LocalTime,
    val count: Float,
) {

    companion object {
        /**
         * An anonymous subclass keeps the generic list type that erasure would drop.
         */
        val API_RETURN_TYPE_LIST: TypeToken<ApiResponse<List<ApiReminderScheduleItem>>> =
            object : TypeToken<ApiResponse<List<ApiReminderScheduleItem>>>() {}
    }
}
