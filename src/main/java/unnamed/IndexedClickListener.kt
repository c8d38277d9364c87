package unnamed

import android.view.View
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.catalog.AReportInvalidDescriptionScreen

/** A screen's click; [kind] selects the action (10: the report form's submit). */
class IndexedClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            10 -> {
                val screen = target as AReportInvalidDescriptionScreen<*>
                val binding = payload as ReportInvalidDescriptionBinding
                screen.logEvent("click report error description button")
                val viewModel = screen.viewModel
                // Empty name and e-mail fall back to the stored profile.
                val profile = App.localData.userProfile
                val name = binding.primaryText.text?.toString()?.trim()?.ifEmpty { null } ?: profile?.name
                val email = binding.secondaryText.text?.toString()?.trim()?.ifEmpty { null } ?: profile?.email
                val description = binding.descriptionText.text?.toString()
                val nameError = when {
                    name.isNullOrBlank() -> Text.Resource(R.string.error_name_empty)
                    !ContactDataValidator.isValidName(name) -> Text.Resource(R.string.error_name_invalid)
                    else -> null
                }
                val emailError = when {
                    email.isNullOrBlank() -> Text.Resource(R.string.error_email_empty)
                    !ContactDataValidator.isValidEmail(email) -> Text.Resource(R.string.error_email_invalid)
                    else -> null
                }
                val descriptionError = if (description.isNullOrBlank()) Text.Resource(R.string.report_description_empty) else null
                // Every failing field is reported in one pass; the contact fields are shown when one of them failed.
                if (nameError != null || emailError != null || descriptionError != null) {
                    viewModel.result.value = ReportFormState(
                        nameError != null || emailError != null, name, email, null, nameError, emailError, descriptionError
                    )
                    return
                }
                val feedback = viewModel.buildFeedback(name, email, description)
                // A signed-in user sends at once; otherwise the feedback waits for a confirmation.
                if (App.localData.isLoggedIn) {
                    viewModel.send(feedback)
                } else {
                    screen.showConfirmDialog(R.string.report_send_unauthorized) { viewModel.send(feedback) }
                }
            }
        }
    }
}
