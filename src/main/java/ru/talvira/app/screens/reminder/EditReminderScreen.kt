/*
 * Edit variant of the reminder form, which expects applyReminder to have loaded the stored
 * reminder. It adds a footer item to the list and logs a save event. saveReminder runs only from
 * the confirm dialog. The request updates the reminder by reminderId with the same field encoding
 * as creation, and the result updates the existing Room row.
 */
package ru.talvira.app.screens.reminder

import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import ru.talvira.api.model.ApiReminderNotification
import ru.talvira.app.R
import ru.talvira.app.model.local.Text
import ru.talvira.app.database.dao.ReminderDAO as ReminderDao
import ru.talvira.app.database.dao.ReminderEntity
import unnamed.ReminderFooterItem
import unnamed.showConfirmDialog
import unnamed.ReminderListItem
import unnamed.Screen
import unnamed.ServiceLocator

class EditReminderScreen : AReminderScreen(Screen.ReminderEdit, R.string.reminder_edit_title, R.string.reminder_edit_save) {
    /**
     * Created once per screen and returned by extraItem, so each rebuildItems pass shows the same
     * item after the product header.
     */
    val footerItem = ReminderFooterItem()

    override val extraItem: ReminderListItem
        get() = footerItem

    override fun submit() {
        logEvent(
            "save reminder",
            "product_id" to product.productId,
            "to_buy_reminder" to when (remind) {
                true -> "on"
                false -> "off"
            }
        )

        // Saving happens only after the user confirms.
        showConfirmDialog(
            Text.fromResource(R.string.reminder_save_title),
            Text.fromResource(R.string.reminder_save_message),
            {},
            { saveReminder() }
        )
    }

    /**
     * reminderId!! throws unless applyReminder has set the id; duration 0 becomes null times and
     * the begin date is sent as UTC midnight, as in creation.
     */
    override suspend fun requestSave(): Any? = ServiceLocator.api.updateReminder(
        reminderId = reminderId!!,
        times = duration?.takeIf { it != 0 },
        period = period,
        stockSum = recommendation!!,
        notification = if (remind) ApiReminderNotification(currentAmount, remindAmount) else null,
        programProductId = product.productId,
        daySchedule = daySchedule.toList(),
        beginAt = beginDate.atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
    )

    /**
     * The row already exists for an edited reminder, so it is updated rather than inserted.
     */
    override fun saveLocally(dao: ReminderDao, reminder: ReminderEntity) {
        val reminders = arrayOf(reminder)
        dao.updateReminders(*reminders)
    }
}
