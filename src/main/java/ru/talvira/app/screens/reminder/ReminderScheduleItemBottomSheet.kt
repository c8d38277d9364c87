package ru.talvira.app.screens.reminder

import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.app.logic.navigation.NavigationHelper.BottomSheet
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import unnamed.CountTextWatcher
import unnamed.ReminderProduct
import unnamed.ReminderSelectAction
import unnamed.ScheduleItemBottomSheetBinding
import unnamed.ScheduleSheetActionListener
import unnamed.ScheduleSheetClickListener
import unnamed.ViewUtils

/**
 * Edits one schedule item. position is zero-based.
 */
class ReminderScheduleItemBottomSheet(
    val position: Int,
    val scheduleItem: ApiReminderScheduleItem,
    val sectionInfo: ReminderProduct,
    val parentScreen: AppScreen<*>,
    val listener: ReminderSelectAction
) : ABottomSheet<ScheduleItemBottomSheetBinding>(
    ScheduleItemBottomSheetBinding::class.java, "Reminder set schedule"
) {
    /**
     * Starts as scheduleItem. The time label reads scheduleItem, while the count field reads
     * currentSchedule.
     */
    var currentSchedule = scheduleItem

    override fun ScheduleItemBottomSheetBinding.bind(sheet: BottomSheet) {
        titleText.apply {
            // The title shows position + 1, so position 0 is shown as 1.
            ViewUtils.setTextOrHide(this, context.getString(2131953401, position + 1), false)
        }
        productName.text = sectionInfo.title
        timeText.text = scheduleItem.time.toString()

        timeButton.setOnClickListener(ScheduleSheetClickListener(this@ReminderScheduleItemBottomSheet, this, 0))

        countField.apply {
            // The watcher is attached before the text is set, so the initial count also goes
            // through it.
            addTextChangedListener(CountTextWatcher(this@ReminderScheduleItemBottomSheet, 11))
            text = currentSchedule.count.toString()
        }

        countButton.setOnClickListener(ScheduleSheetClickListener(this@ReminderScheduleItemBottomSheet, this, 1))
        takeButton.setOnClickListener(ScheduleSheetClickListener(this@ReminderScheduleItemBottomSheet, this, 2))
        skipButton.setOnClickListener(ScheduleSheetActionListener(this@ReminderScheduleItemBottomSheet, 0))
        removeButton.setOnClickListener(ScheduleSheetActionListener(this@ReminderScheduleItemBottomSheet, 1))
    }
}
