/*
 * Create variant of the reminder form. submit logs a create event with the product id and the
 * reminder toggle, then runs the shared saveReminder. requestSave posts a new reminder, and the
 * saved result is inserted into Room.
 */
package ru.talvira.app.screens.reminder

import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import ru.talvira.api.model.ApiReminderNotification
import ru.talvira.app.R
import ru.talvira.app.database.dao.ReminderDAO as ReminderDao
import ru.talvira.app.database.dao.ReminderEntity
import unnamed.Screen
import unnamed.ServiceLocator

class CreateReminderScreen : AReminderScreen(Screen.ReminderCreate, R.string.reminder_create_title, R.string.reminder_create_save) {
    override fun submit() {
        logEvent(
            "create reminder",
            "product_id" to product.productId,
            "to_buy_reminder" to when (remind) {
                true -> "on"
                false -> "off"
            }
        )

        saveReminder()
    }

    /**
     * A duration of 0, meaning no limit, is sent as null times. The begin date goes out as
     * midnight UTC in ISO instant form, ending in T00:00:00Z. The !! relies on saveReminder having
     * checked recommendation.
     */
    override suspend fun requestSave(): Any? = ServiceLocator.api.createReminder(
        times = duration?.takeIf { it != 0 },
        period = period,
        stockSum = recommendation!!,
        notification = if (remind) ApiReminderNotification(currentAmount, remindAmount) else null,
        programProductId = product.productId,
        daySchedule = daySchedule.toList(),
        beginAt = beginDate.atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
    )

    /**
     * The reminder is new, so its row is inserted rather than updated.
     */
    override fun saveLocally(dao: ReminderDao, reminder: ReminderEntity) {
        val reminders = arrayOf(reminder)
        dao.insertReminders(*reminders)
    }
}
