package unnamed

import android.view.View
import android.widget.EditText
import ru.talvira.app.R
import ru.talvira.app.ui.EditTextWrapper

/**
 * Focus of a contact field of the report form, [field] 0 the name, 1 the e-mail. Gaining focus
 * scrolls the field into view; losing it checks the value and shows the field's error.
 */
class InputFocusListener(
    val binding: ReportInvalidDescriptionBinding,
    val wrapper: EditTextWrapper,
    val field: Int,
) : (View, Boolean) -> Unit {
    override fun invoke(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            wrapper.scrollToViewDelayed(binding.content)
            return
        }
        val text = (view as EditText).text.toString()
        if (field == 0) {
            if (!ContactDataValidator.isValidName(text)) {
                wrapper.setError(if (text.isBlank()) R.string.error_name_empty else R.string.error_name_invalid)
            }
        } else if (!ContactDataValidator.isValidEmail(text)) {
            wrapper.setError(if (text.isBlank()) R.string.error_email_empty else R.string.error_email_invalid)
        }
    }
}
