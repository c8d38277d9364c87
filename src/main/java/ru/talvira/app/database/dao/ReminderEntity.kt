/*
 * Room row for one product reminder, keyed by reminder and product together. The rule and schedule
 * are stored through the JSON converters. fromProductReminder maps an API ProductReminder into a
 * fresh row that is neither notified nor synced, and works out whether the reminder is still
 * running.
 */
package ru.talvira.app.database.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDateTime
import java.time.ZoneOffset
import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.api.model.ApiValue
import ru.talvira.api.model.ProductReminder
import ru.talvira.app.utils.toUtc

@Entity(
    tableName = "reminders",
    primaryKeys = ["reminderId", "productId"]
)
data class ReminderEntity(
    @ColumnInfo(name = "reminderId")
    val id: Long,
    val duration: Long,
    val period: Int,
    val medicationRule: ApiValue,
    val schedule: List<ApiReminderScheduleItem>,
    val currentAmount: Float?,
    val notifyAmount: Float?,
    @ColumnInfo(name = "isNotified", index = true)
    val notified: Boolean,
    val beginAt: LocalDateTime,
    @ColumnInfo(name = "productId")
    val productId: Long,
    @ColumnInfo(name = "isSyncDone")
    val syncDone: Boolean,
    @ColumnInfo(name = "isActive")
    val active: Boolean,
) {
    companion object {
        fun fromProductReminder(reminder: ProductReminder): ReminderEntity {
            // The start is converted to UTC before the offset is dropped, so beginAt holds UTC
            // wall-clock time, which matches the UTC "now" used below.
            val startAt = reminder.startAt.toUtc().toLocalDateTime()
            // A null or zero duration means open-ended and always active; otherwise the row is
            // active while now is before start plus duration days. For example, with duration 10 a
            // start 3 days ago is active and a start 12 days ago is not.
            val active = reminder.duration?.takeIf { it != 0 }?.let { d ->
                LocalDateTime.now(ZoneOffset.UTC) < startAt.plusDays(d.toLong())
            } != false
            // A missing duration is stored as 0, and the stock amounts are null when notification
            // settings are absent.
            return ReminderEntity(
                reminder.productReminderId,
                (reminder.duration ?: 0).toLong(),
                reminder.scheduleUsage,
                reminder.medicationRule,
                reminder.schedule,
                reminder.notificationSettings?.currentStocks,
                reminder.notificationSettings?.notificationStocks,
                false,
                beginAt = startAt!!,
                productId = reminder.product.productId,
                syncDone = false,
                active = active
            )
        }
    }
}
