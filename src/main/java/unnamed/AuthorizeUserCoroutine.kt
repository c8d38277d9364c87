/*
 * Runs one email-and-password sign-in. It sets the screen state to loading and makes the RPC call
 * with no built-in error handling. It then reports the outcome to analytics and the change tracker
 * before branching. A null call shows a message, and a non-blank result dispatches a checkout
 * event. Any other outcome maps the error code to field or general errors, counts password
 * failures per email, and ends in an AuthResult state.
 */
package unnamed

import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text

/**
 * Stored counts start at 0 and are compared before being incremented, so the fourth 506 failure
 * for the same email sees 3 and opens RestorePassword.
 */
private const val ATTEMPTS_COUNT = 3L

internal suspend fun AuthorizeScreen.authorizeUser(email: String, password: String) {
    state.value = AuthStates.Loading
    val rpc = App.rpc
    val call = rpc.request(ErrorHandling.None) { rpc.authTalvira(email, password) }
    // Success counts any non-null result, including a blank one, which the branch below still
    // handles as a failure.
    val success = call?.result != null
    App.analytics.trackAction(eventParams, "Authorize", authMethodParam(AnalyticsSource.Talvira, success))
    App.analyticsHandler.handleCallResultDefault(call, currentRoute.screen, AccountSource.AuthTalvira)
    App.events.changeTracker.update(AnalyticsSource.Talvira, success)
    when {
        call == null -> {
            eventDispatcher.showMessage(2131952258, DelayMode.Nope)
            state.value = AuthResult(email, null, null)
        }
        !call.result.isNullOrBlank() -> {
            eventDispatcher.dispatch(CheckoutEvent(TargetActionPayload(targetAction)))
        }
        else -> {
            var emailError: Text? = null
            var passwordError: Text? = null
            var errorMessage: Text? = null
            // Only 501 and 506 fill a field error. Every other code, including a null error, gives
            // a general message shown through showText.
            when (call.error?.code) {
                501 -> emailError = Text.fromResource(2131952368)
                504 -> errorMessage = Text.fromResource(2131952357)
                505 -> errorMessage = Text.fromResource(2131952361)
                506 -> passwordError = Text.fromResource(2131951857)
                else -> errorMessage = Text.fromResource(2131952681)
            }
            if (errorMessage != null) {
                eventDispatcher.showText(errorMessage, DelayMode.Nope)
            }
            if (call.error?.code == 506) {
                // After repeated failures for the same login the user is sent to password recovery
                val appData = App.appData
                // Counts are kept per email string, so a different email starts again from 0.
                val current = appData.loginAttempts ?: HashMap()
                val attempts = current[email] ?: 0L
                current[email] = attempts + 1
                if (attempts >= ATTEMPTS_COUNT) {
                    eventDispatcher.dispatch(ScreenEvent(TargetScreen.RestorePassword(
                        currentRoute, email), ScreenOpenMode.Regular))
                } else {
                    appData.loginAttempts = current
                }
            }
            // At most one of the two field errors is non-null here, because each comes from a
            // single error code.
            state.value = AuthResult(email, emailError, passwordError)
        }
    }
}
