/*
 * Fills the rows of the reminder form from the items that AReminderScreen builds. Each
 * TypedDelegate links a row class to its layout and a bind block. Value rows and intakes share one
 * layout and hand taps to the onClick that the item carries. The remind switch writes
 * screen.remind and asks the screen to rebuild its items, so rows that depend on the switch appear
 * or vanish after each change.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemReminderEditNoteBinding
import ru.talvira.app.databinding.ItemReminderEditProductBinding
import ru.talvira.app.databinding.ItemReminderEditTitleBinding
import ru.talvira.app.databinding.ItemReminderEditTitleSwitchBinding
import ru.talvira.app.databinding.ItemReminderEditValueBinding
import ru.talvira.app.screens.reminder.AReminderScreen
import ru.talvira.app.utils.Format

/**
 * Rows of the reminder form: product header, the edit note, value records, the schedule header and
 * intakes, and the remind switch.
 */
class ReminderItemsAdapter(screen: AReminderScreen) : DelegateAdapter(
    TypedDelegate(ItemReminderEditProductBinding::inflate, ProductHeaderItem::class.java, null) { row ->
        val product = row.item.product
        row.binding.firstText.text = product.title
        row.binding.secondText.text = product.description
        /**
         * loadImageInfo gets the product's productImage as it is, including when it is absent.
         */
        App.imageHelper.loadImageInfo(row.binding.image, product.productImage)
    },
    TypedDelegate(ItemReminderEditNoteBinding::inflate, ReminderFooterItem::class.java, null) { row ->
        row.binding.text.setText(R.string.reminder_edit_note)
    },
    TypedDelegate(ItemReminderEditValueBinding::inflate, ReminderRecord::class.java, null) { row ->
        val record = row.item
        // The title comes from the record's string resource; a null value shows as an empty text.
        row.binding.firstText.setText(record.titleRes)
        row.binding.secondText.text = record.value.orEmpty()
        // The tap runs the record's own callback, so the adapter does not know which selector the
        // row opens.
        row.binding.root.setOnClickListener { record.onClick() }
    },
    TypedDelegate(ItemReminderEditTitleBinding::inflate, ScheduleHeaderItem::class.java, null) { row ->
        row.binding.text.setText(R.string.reminder_schedule_title)
    },
    TypedDelegate(ItemReminderEditValueBinding::inflate, ReminderEntry::class.java, null) { row ->
        val entry = row.item
        val context = row.binding.root.context
        // "Intake 1" for index 0; the value shows the time and the count.
        row.binding.firstText.text = context.getString(R.string.reminder_schedule_item, entry.index + 1)
        // The second line joins the intake's formatted time with its count. A time of 08:00 and a
        // count of 1 fill the reminder_schedule_entry text with those two values.
        row.binding.secondText.text = context.getString(
            R.string.reminder_schedule_entry, entry.item.time.format(Format.timeFormatter), Format.formatMoney(entry.item.count)
        )
        row.binding.root.setOnClickListener { entry.onClick() }
    },
    TypedDelegate(ItemReminderEditTitleSwitchBinding::inflate, ReminderToggle::class.java, null) { row ->
        row.binding.text.setText(R.string.reminder_remind_to_buy)
        val toggle = row.binding.toggle
        // The old listener is removed first, so setting the checked state of a reused row does not
        // fire it and change screen.remind during binding.
        toggle.setOnCheckedChangeListener(null)
        toggle.isChecked = row.item.checked
        toggle.setOnCheckedChangeListener { _, checked ->
            screen.remind = checked
            // The amount rows follow the switch; the list is rebuilt after this bind has finished.
            toggle.post { screen.rebuildItems() }
        }
    },
)
