package unnamed

import android.widget.EditText
import ru.talvira.app.screens.catalog.AReportInvalidDescriptionScreen

/** The clear icon of a contact field of the report form ([field] 0 the name, 1 the e-mail): empties the field. */
class InputClearAction(
    val screen: AReportInvalidDescriptionScreen<*>,
    val field: Int,
) : (EditText) -> Unit {
    override fun invoke(editText: EditText) {
        editText.text?.clear()
    }
}
