/*
 * Room type converters store LocalDateTime as epoch milliseconds in the device's default zone, and
 * store ApiValue and reminder schedule lists as JSON text through the shared GSON instance. The
 * JSON readers return null instead of throwing when the text cannot be parsed.
 */
package ru.talvira.app.database.dao

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.api.model.ApiValue
import ru.talvira.api.util.GSON

class ApiModelConverters {
    @TypeConverter
    fun fromEpochMillis(epochMillis: Long?): LocalDateTime? =
        epochMillis?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }

    @TypeConverter
    fun toEpochMillis(time: LocalDateTime?): Long? =
        time?.run { atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() }

    @TypeConverter
    fun parseValue(value: String?): ApiValue? = value?.run { try { GSON.fromJson(this, ApiValue::class.java) } catch (e: Exception) { null } }

    @TypeConverter
    fun valueToJson(value: ApiValue?): String? = value?.run(GSON::toJson)

    @TypeConverter
    fun toSchedule(value: String): kotlin.collections.List<ApiReminderScheduleItem>? =
        try { GSON.fromJson<kotlin.collections.List<ApiReminderScheduleItem>>(value, object : TypeToken<kotlin.collections.ArrayList<ApiReminderScheduleItem>>(){}.type) } catch (e: Exception) { null }

    @TypeConverter
    fun listToJson(value: kotlin.collections.List<ApiReminderScheduleItem>?): String? = value?.run(GSON::toJson)
}
