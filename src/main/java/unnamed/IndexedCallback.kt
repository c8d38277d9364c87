package unnamed

import android.view.View
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.screens.catalog.AReportInvalidDescriptionScreen
import ru.talvira.app.ui.EditTextWrapper
import ru.talvira.app.utils.hideKeyboardFromFragment

/** A state callback; [kind] selects what is drawn (14: the report form's state). */
class IndexedCallback(
    val kind: Int,
    val first: Any,
    val second: Any,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            14 -> {
                val binding = first as ReportInvalidDescriptionBinding
                val screen = second as AReportInvalidDescriptionScreen<*>
                val state = value as ReportState?
                binding.loading.visibility = if (state == ReportSendingState) View.VISIBLE else View.GONE
                if (state == ReportSentState) {
                    screen.hideKeyboardFromFragment()
                    screen.router.openTarget(TargetDialog.ReportSent)
                    screen.closeScreen(CancelReason.Flow)
                } else if (state is ReportFormState) {
                    state.toastText?.let { screen.showTextWithAction(it, null) }
                    // A null or blank name or e-mail leaves the field's current text in place.
                    state.name?.ifBlank { null }?.let { binding.primaryText.setText(it) }
                    state.email?.ifBlank { null }?.let { binding.secondaryText.setText(it) }
                    binding.contacts.visibility = if (state.showContacts) View.VISIBLE else View.GONE
                    // Every wrapper is bound on each form state, so an error that is gone is cleared too.
                    val context = screen.requireContext()
                    binding.primaryInput.showError(state.nameError?.getText(context))
                    binding.secondaryInput.showError(state.emailError?.getText(context))
                    binding.descriptionInput.showError(state.descriptionError?.getText(context))
                    // Scroll to the first field that has an error.
                    val errorWrapper = when {
                        state.descriptionError != null -> binding.descriptionInput
                        state.nameError != null -> binding.primaryInput
                        state.emailError != null -> binding.secondaryInput
                        else -> null
                    }
                    errorWrapper?.scrollToViewDelayed(binding.content)
                }
            }
        }
        return Unit
    }
}

/** A null error leaves the field's Error state (its border) as well; a text shows it. */
private fun EditTextWrapper.showError(text: CharSequence?) {
    if (text == null) setErrorEnabled(false) else error = text
}
