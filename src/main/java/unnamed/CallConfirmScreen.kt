/*
 * Sends a user update and reports the outcome: the user and the sendPromo flag come from saved
 * state, and confirmCall passes them to apiClient().updateUser with the given phone and records
 * the call with callTracker. It returns true only for a non-blank result; otherwise it shows an
 * error through the view.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import ru.talvira.app.model.local.User
import ru.talvira.app.utils.ScreenParams

abstract class CallConfirmScreen(handleFactory: StateHandleFactory,
                                 context: Context,
                                 bundle: Bundle?,
                                 params: ScreenParams) : CallConfirmationViewModel(
    handleFactory, context, bundle, params) {

    private val user: User by SavedStateProperty(savedState, DefaultUser(), 0)

    private val sendPromo: Boolean by SavedStateFlag(savedState, 0)

    val userPhone get() = user.phone ?: ""

    // Sends the confirmation request; shows an error message and returns false when it fails.
    suspend fun confirmCall(userPhone: String): Boolean {
        val call = apiClient().updateUser(userPhone, user, false, sendPromo)
        // The view must implement MessageView, or this cast throws after the request has been sent
        // but before it is tracked.
        val messages = view as MessageView
        // Tracking runs before the null check, so a call that came back null is still recorded.
        callTracker().track(call, screenInfo().id, AnalyticsSource.Talvira, AccountSource.CallConfirmation)
        if (call == null) {
            messages.showMessage(2131952258, MessageKind.Nope)
            return false
        }
        val result = call.result as CharSequence?
        if (result != null && result.isNotBlank()) {
            return true
        }
        // If no message maps to this error, the same fallback message used for a null call is
        // shown.
        val errorRes = errorMessageRes(call.error)
        if (errorRes == null) {
            messages.showMessage(2131952258, MessageKind.Nope)
        } else {
            messages.showMessage(errorRes, MessageKind.Nope)
        }
        return false
    }
}
