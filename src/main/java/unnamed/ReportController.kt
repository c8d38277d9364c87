/*
 * Sends a complaint about one review or comment and turns the server's answer into form states.
 * send first posts SubmitDisabled, then calls sendReview in viewModelScope with the shared API
 * client, targetId and the typed text. It then posts one outcome: ReviewSubmitted, an error
 * message for the whole screen, or an error under the content field. The companion builds four
 * factories that differ only in the complaint endpoint they pass as sendReview, and each reads the
 * screen arguments from the creation extras.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlinx.coroutines.launch
import ru.talvira.api.model.Call
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.api.ApiClient
import ru.talvira.app.model.local.Text

/**
 * View model of a report screen: sends the complaint about the review or comment "targetId" with
 * [sendReview] (one of the four complaint methods, chosen by the factory) and publishes the form's
 * [state] (the lost body is SuspendLambdaWorker case 12).
 */
class ReportController(
    args: Bundle,
    val sendReview: suspend (ApiClient, Long, String) -> Call<Boolean>?,
) : ViewModel() {

    val targetId: Long by ArgumentDelegate(args, 5)

    val state = MutableState<ScreenContentState>()

    /**
     * Screen-level errors put the message in the first ErrorContent slot and leave the field slot
     * null; content-field errors in send use the opposite slot.
     */
    fun showError(messageRes: Int) {
        state.post(ErrorContent(Text.fromResource(messageRes), null))
    }

    fun send(content: String) {
        // Posted before the request starts so submitting is off while it runs; each branch of the
        // when below replaces it with a final state.
        state.post(SubmitDisabled)
        viewModelScope.launch {
            val call = sendReview(App.rpc, targetId, content)
            val error = call?.error
            when {
                // A null call is handled like an unknown failure, with the general error message.
                call == null -> showError(R.string.error_general)
                error == null -> state.post(ReviewSubmitted)
                error.code == 400 -> {
                    // Only the first field error is reported; one for the content field is shown on
                    // the form itself.
                    val fieldError = error.errors.firstOrNull()
                    when {
                        fieldError == null -> showError(R.string.error_general)
                        fieldError.field == "content" -> {
                            // For example, a max constraint of "500" shows the too-long message
                            // with 500; a value that is not a number also falls back to 0.
                            val text = if (fieldError.error == "max") {
                                // A missing max constraint shows 0 as the limit.
                                Text.fromResource(R.string.review_error_too_long, fieldError.constraint?.get("max")?.toIntOrNull() ?: 0)
                            } else {
                                Text.fromResource(R.string.review_error_field)
                            }
                            state.post(ErrorContent(null, text))
                        }
                        else -> showError(R.string.review_not_found)
                    }
                }
                // 403 and 404 get their own messages; any other code, such as 500, falls to the
                // general error.
                error.code == 403 -> showError(R.string.review_forbidden)
                error.code == 404 -> showError(R.string.review_not_found)
                else -> showError(R.string.error_general)
            }
        }
    }

    companion object {
        private fun factory(send: suspend (ApiClient, Long, String) -> Call<Boolean>?): ViewModelProvider.Factory {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(ReportController::class) { ReportController(argsOf(this), send) }
            return builder.build()
        }

        /**
         * When the extras carry no default arguments, the controller is built with an empty
         * Bundle.
         */
        private fun argsOf(extras: CreationExtras) = extras[DEFAULT_ARGS_KEY] ?: Bundle()

        val ProductReviewFactory = factory { api, id, content -> api.complainProductReview(id, content) }
        val ProductReviewCommentFactory = factory { api, id, content -> api.complainProductReviewComment(id, content) }
        val PharmacyReviewFactory = factory { api, id, content -> api.complainPharmacyReview(id, content) }
        val PharmacyReviewCommentFactory = factory { api, id, content -> api.complainPharmacyReviewComment(id, content) }
    }
}
