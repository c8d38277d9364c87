/*
 * Bottom sheet for editing one schedule entry of a reminder. Edits go into currentSchedule as
 * copies of the passed item: the time comes from a picker and the count from a text field. The
 * count and take buttons send (position, currentSchedule) to the listener and close the sheet.
 * Remove sends (position, null), and skip closes without calling the listener, dropping any edits.
 */
package ru.talvira.app.screens.reminder

import android.app.TimePickerDialog
import androidx.core.widget.addTextChangedListener
import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.app.R
import ru.talvira.app.ui.bottomsheet.ABottomSheetHost as BottomSheet
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import ru.talvira.app.utils.setTextOrHide
import unnamed.ReminderProduct
import unnamed.ScheduleItemBottomSheetBinding

/**
 * Edits one schedule item. position is zero-based. The listener gets the changed item, or null
 * when the item is removed.
 */
class ReminderScheduleItemBottomSheet(
    val position: Int,
    val scheduleItem: ApiReminderScheduleItem,
    val sectionInfo: ReminderProduct,
    val parentScreen: AppScreen<*>,
    val listener: (Int, ApiReminderScheduleItem?) -> Unit
) : ABottomSheet<ScheduleItemBottomSheetBinding>(
    ScheduleItemBottomSheetBinding::class.java, "Reminder set schedule"
) {
    /**
     * Starts as the passed item, and each edit replaces it with a copy, so scheduleItem keeps the
     * original values.
     */
    var currentSchedule = scheduleItem

    override fun bind(binding: ScheduleItemBottomSheetBinding, sheet: BottomSheet) = with(binding) {
        titleText.apply {
            // position is zero-based, so item 0 is titled as number 1.
            setTextOrHide(context.getString(R.string.reminder_schedule_item, position + 1), false)
        }
        productName.text = sectionInfo.title
        timeText.text = scheduleItem.time.toString()

        // The time picker opens on the item's time; the chosen time is shown and kept.
        timeButton.setOnClickListener {
            // The picker opens on the edited time, not the original, in 24-hour mode; only the
            // hour and minute are replaced.
            val time = currentSchedule.time
            TimePickerDialog(root.context, { _, hour, minute ->
                currentSchedule = currentSchedule.copy(time = time.withHour(hour).withMinute(minute))
                timeText.text = currentSchedule.time.toString()
            }, time.hour, time.minute, true).show()
        }

        countField.apply {
            // Only text that parses as a Float changes the count: "1.5" sets 1.5, while "" or
            // "abc" keep the last valid count. setText below also fires this listener with the
            // current count.
            addTextChangedListener { text ->
                text?.toString()?.toFloatOrNull()?.let { currentSchedule = currentSchedule.copy(count = it) }
            }
            setText(currentSchedule.count.toString())
        }

        // Both apply the edited intake to the form.
        countButton.setOnClickListener { apply() }
        takeButton.setOnClickListener { apply() }
        // Skip closes without calling the listener, so any edits are discarded.
        skipButton.setOnClickListener { bottomSheetPane.close() }
        removeButton.setOnClickListener {
            // null tells the listener the item at this position is removed.
            listener(position, null)
            bottomSheetPane.close()
        }
    }

    private fun apply() {
        listener(position, currentSchedule)
        bottomSheetPane.close()
    }
}
