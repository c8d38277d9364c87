/*
 * Binding for reminder_amount_dialog, built only through inflate, which inflates with no parent.
 * Each view property is looked up once in the constructor. A missing id therefore throws there,
 * and a returned binding never holds a missing view.
 */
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
    /**
     * The initializers below read root, which works because rootView is set first, as a
     * constructor property.
     */
    override fun getRoot(): View = rootView

    val field: TextView = root.requireViewById(R.id.field)
    val label: TextView = root.requireViewById(R.id.label)
    val value: EditText = root.requireViewById(R.id.value)
    val incValue: View = root.requireViewById(R.id.inc_value)
    val decValue: View = root.requireViewById(R.id.dec_value)
    val submit: TextView = root.requireViewById(R.id.submit)
    val cancel: TextView = root.requireViewById(R.id.cancel)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = AmountDialogBinding(inflater.inflate(R.layout.reminder_amount_dialog, null, false))
    }
}
