package unnamed

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiFeedback
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.model.local.Text
import ru.talvira.app.utils.ScreenParams

/**
 * View model of a report about a wrong description (AReportInvalidDescriptionScreen): builds the
 * feedback of the form, sends it as [formType]'s form (site.SendFeedback) and publishes the
 * screen's [result]. The screen arguments are read from [bundleStorage].
 */
abstract class ReportViewModel(screenParams: ScreenParams, val bundleStorage: Bundle) : BaseScreen2(screenParams) {

    val result = MutableLiveData<ReportState>()

    abstract val formType: FormType

    abstract fun buildFeedback(name: String?, email: String?, description: String?): ApiFeedback

    /**
     * The sending state is shown before the request starts. A refused form comes back with the
     * server's message on its field (name, email or content); any other failure as a toast.
     */
    fun send(feedback: ApiFeedback) {
        result.value = ReportSendingState
        launch {
            val call = App.rpc.sendFeedback(formType, feedback)
            val error = call?.error
            result.value = when {
                call != null && error == null -> ReportSentState
                error?.code == 400 && error.errors.isNotEmpty() -> {
                    fun fieldError(field: String) = error.errors.firstOrNull { it.field == field }?.let { Text.Direct(it.error) }
                    val nameError = fieldError("name")
                    val emailError = fieldError("email")
                    ReportFormState(
                        !App.localData.isLoggedIn || nameError != null || emailError != null,
                        feedback.name, feedback.email, null, nameError, emailError, fieldError("content")
                    )
                }
                else -> ReportFormState(!App.localData.isLoggedIn, feedback.name, feedback.email, Text.Resource(R.string.error_general))
            }
        }
    }
}

sealed interface ReportState

/** The feedback is on its way. */
data object ReportSendingState : ReportState

/** The feedback was accepted: the screen closes. */
data object ReportSentState : ReportState

/**
 * The form with its errors. [showContacts] shows the name and e-mail fields; a non-blank [name] or
 * [email] is put into its field.
 */
class ReportFormState(
    val showContacts: Boolean,
    val name: String?,
    val email: String?,
    val toastText: Text? = null,
    val nameError: Text? = null,
    val emailError: Text? = null,
    val descriptionError: Text? = null,
) : ReportState
