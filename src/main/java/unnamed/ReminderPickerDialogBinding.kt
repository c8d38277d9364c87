package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * Views of the reminder form's duration dialog (layout reminder_picker_dialog).
 */
class ReminderPickerDialogBinding private constructor(private val rootView: View) : ViewBinding {
    val picker: NumberPicker = rootView.findViewById(R.id.picker)
    val buttonSave: TextView = rootView.findViewById(R.id.button_save)
    val buttonClose: TextView = rootView.findViewById(R.id.button_close)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ReminderPickerDialogBinding(inflater.inflate(R.layout.reminder_picker_dialog, null, false))
    }
}
