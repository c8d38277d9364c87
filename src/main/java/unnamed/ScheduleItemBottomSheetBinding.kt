/*
 * Finds the schedule intake sheet's views by ID as soon as the binding is built, so callers get
 * non-null fields for the title, product name, time, count field and action buttons. Only inflate
 * can create it, since the constructor is private and there is no bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * Views of the schedule intake sheet (layout reminder_schedule_item_sheet).
 */
class ScheduleItemBottomSheetBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * These initializers run in the order written, after the constructor has set rootView, and
     * root here is getRoot(). requireViewById throws when an ID is absent, so a broken layout
     * fails at construction.
     */
    val titleText: TextView = root.requireViewById(R.id.title_text)
    val productName: TextView = root.requireViewById(R.id.product_name)
    val timeText: TextView = root.requireViewById(R.id.time_text)
    val timeButton: View = root.requireViewById(R.id.time_button)
    val countField: EditText = root.requireViewById(R.id.count_field)
    val countButton: View = root.requireViewById(R.id.count_button)
    val takeButton: View = root.requireViewById(R.id.take_button)
    val skipButton: View = root.requireViewById(R.id.skip_button)
    val removeButton: View = root.requireViewById(R.id.remove_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScheduleItemBottomSheetBinding {
            // attachToRoot false makes inflate return the sheet's own root, which the constructor
            // needs, and attaching, if asked for, follows by hand.
            val view = inflater.inflate(R.layout.reminder_schedule_item_sheet, parent, false)
            if (attachToParent) parent?.addView(view)
            return ScheduleItemBottomSheetBinding(view)
        }
    }
}
