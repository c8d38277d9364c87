/*
 * Fills the reminder list: banners for disabled notifications and exact alarms, section headers,
 * reminder rows with dividers and section ends, and the empty item. The banners and the empty item
 * each pass the screen and their own number to ReminderListClickListener. A reminder row opens the
 * reminder's details. Its actions image opens an action sheet whose three entries each get a
 * ReminderActionCallback with the screen, product, summary and the entry's index.
 */
package unnamed

import android.view.View
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemReminderBinding
import ru.talvira.app.databinding.ItemReminderEditNoteBinding
import ru.talvira.app.databinding.ItemReminderEditTitleBinding
import ru.talvira.app.databinding.ItemReminderEmptyBinding
import ru.talvira.app.databinding.ItemReminderSeparatorBinding
import ru.talvira.app.databinding.ItemReminderSeparatorInnerBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.reminder.ReminderListScreen

/**
 * Rows of the reminder list: the two permission banners, section headers, reminders with their
 * dividers and section ends, and the empty item.
 */
class ReminderListAdapter(screen: ReminderListScreen) : DelegateAdapter(
    TypedDelegate(ItemReminderEditNoteBinding::inflate, NotificationsDisabledItem::class.java, null) { row ->
        row.binding.text.setText(R.string.reminder_notifications_disabled)
        /**
         * Both banners use the note layout and differ only in their text and listener number.
         */
        row.binding.root.setOnClickListener(ReminderListClickListener(screen, 2))
    },
    TypedDelegate(ItemReminderEditNoteBinding::inflate, ExactAlarmsDisabledItem::class.java, null) { row ->
        row.binding.text.setText(R.string.reminder_exact_alarms_disabled)
        row.binding.root.setOnClickListener(ReminderListClickListener(screen, 1))
    },
    TypedDelegate(ItemReminderEditTitleBinding::inflate, Header::class.java, null) { row ->
        val header = row.item
        row.binding.text.setText(header.titleResId)
        val onClick = header.onClick
        // A header without onClick clears the listener; with one, the callback is wrapped to take
        // the clicked view.
        row.binding.root.setOnClickListener(onClick?.let { { _: View -> it() } })
        // Setting a listener makes a view clickable, but clearing the listener does not undo that.
        // Without this line, a reused header row would stay clickable.
        row.binding.root.isClickable = onClick != null
    },
    TypedDelegate(ItemReminderBinding::inflate, ReminderProductSelect::class.java, null) { row ->
        val summary = row.item.summary
        val product = summary.product
        val context = row.binding.root.context
        App.imageHelper.loadImageInfo(row.binding.firstImage, product.imageInfos.firstOrNull())
        row.binding.firstText.text = product.title
        // The second line is the schedule as text, built by the summary.
        row.binding.secondText.text = summary.scheduleAsString(context)
        row.binding.root.setOnClickListener {
            // Opens the details of the reminder by its id, with false as the second argument.
            screen.navigateTo(TargetScreen.ReminderDetails(summary.productReminderId, false), null)
        }
        val actions = row.binding.secondImage
        // The actions image shows only for rows marked showControlButtons.
        actions.visibility = if (row.item.showControlButtons) View.VISIBLE else View.GONE
        actions.setOnClickListener {
            // The logged reminder type follows the same flag: "present" when set, "history"
            // otherwise.
            val reminderType = if (row.item.showControlButtons) "present" else "history"
            screen.logEvent("details tap", "product_id" to product.productId, "reminder_type" to reminderType)
            // The sheet lists the edit, copy and delete entries, whose callbacks get indices 0, 1
            // and 2.
            ActionSheets.show(
                screen,
                MenuAction(R.drawable.ic_edit, R.string.menu_action_edit_item, ReminderActionCallback(screen, product, summary, 0)),
                MenuAction(R.drawable.ic_pause, R.string.menu_action_copy_item, ReminderActionCallback(screen, product, summary, 1)),
                MenuAction(R.drawable.ic_delete, R.string.menu_action_delete_item, ReminderActionCallback(screen, product, summary, 2))
            )
        }
    },
    TypedDelegate(ItemReminderSeparatorInnerBinding::inflate, SummaryDivider::class.java, null) {},
    TypedDelegate(ItemReminderSeparatorBinding::inflate, SectionEnd::class.java, null) {},
    TypedDelegate(ItemReminderEmptyBinding::inflate, ReminderEmpty::class.java, null) { row ->
        row.binding.thirdText.setOnClickListener(ReminderListClickListener(screen, 3))
    },
)
