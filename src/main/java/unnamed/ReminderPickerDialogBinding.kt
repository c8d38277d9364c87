/*
 * Holds the views of the duration dialog: a number picker and the save and close buttons, looked
 * up once when the binding is created.
 */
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
    override fun getRoot(): View = rootView

    /**
     * Property initializers run after rootView is set, so each lookup searches the inflated tree
     * and throws if its id is missing.
     */
    val picker: NumberPicker = root.requireViewById(R.id.picker)
    val buttonSave: TextView = root.requireViewById(R.id.button_save)
    val buttonClose: TextView = root.requireViewById(R.id.button_close)

    companion object {
        // Inflated with no parent, so the root gets no layout parameters from a container.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ReminderPickerDialogBinding(inflater.inflate(R.layout.reminder_picker_dialog, null, false))
    }
}
