package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * Views of the pack amount dialog (layout reminder_amount_dialog): what is asked, the amount with
 * step buttons, submit and cancel.
 */
class AmountDialogBinding private constructor(private val rootView: View) : ViewBinding {
    val field: TextView = rootView.findViewById(R.id.field)
    val label: TextView = rootView.findViewById(R.id.label)
    val value: EditText = rootView.findViewById(R.id.value)
    val incValue: View = rootView.findViewById(R.id.inc_value)
    val decValue: View = rootView.findViewById(R.id.dec_value)
    val submit: TextView = rootView.findViewById(R.id.submit)
    val cancel: TextView = rootView.findViewById(R.id.cancel)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = AmountDialogBinding(inflater.inflate(R.layout.reminder_amount_dialog, null, false))
    }
}
