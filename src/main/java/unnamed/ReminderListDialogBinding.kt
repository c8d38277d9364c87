package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * Views of the reminder form's option dialog (layout reminder_list_dialog): a title, the option
 * list or a hint in its place, save and close buttons.
 */
class ReminderListDialogBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val title: TextView = root.requireViewById(R.id.title)
    val list: RecyclerView = root.requireViewById(R.id.list)
    val hint = Hint(root.requireViewById(R.id.hint))
    val buttonSave: TextView = root.requireViewById(R.id.button_save)
    val buttonClose: TextView = root.requireViewById(R.id.button_close)

    /** The hint shown while the list is empty. */
    class Hint(val root: View) {
        val text: TextView = root.requireViewById(R.id.hint_text)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ReminderListDialogBinding(inflater.inflate(R.layout.reminder_list_dialog, null, false))
    }
}
