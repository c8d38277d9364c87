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
    val titleText: TextView = rootView.findViewById(R.id.title_text)
    val productName: TextView = rootView.findViewById(R.id.product_name)
    val timeText: TextView = rootView.findViewById(R.id.time_text)
    val timeButton: View = rootView.findViewById(R.id.time_button)
    val countField: EditText = rootView.findViewById(R.id.count_field)
    val countButton: View = rootView.findViewById(R.id.count_button)
    val takeButton: View = rootView.findViewById(R.id.take_button)
    val skipButton: View = rootView.findViewById(R.id.skip_button)
    val removeButton: View = rootView.findViewById(R.id.remove_button)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ScheduleItemBottomSheetBinding(inflater.inflate(R.layout.reminder_schedule_item_sheet, parent, attachToParent))
    }
}
