/*
 * Drives the password recovery step of the cascaded auth flow, with the phone number taken from
 * the screen arguments. checkCode asks the server to verify the code, reports the result to
 * analytics and shows an error message on failure. submitCode then moves to the set-new-password
 * screen with the code, or raises an empty-code event.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewmodel.viewModelFactory
import ru.talvira.app.R
import ru.talvira.app.api.ApiClient
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.utils.ScreenParams

class PasswordRecoveryPresenter(
    screenScope: ScreenScope,
    context: Context,
    savedState: Bundle?,
    data: ScreenParams
) : CascadeAuthPresenter(
    data, context, screenScope, savedState, AuthMode.Recovery
) {
    override val phone: String by StringDelegate(arguments, 7)
    override val isPhoneValid: Boolean = true

    /**
     * Runs after this class's properties are initialized, so onInit sees the overridden phone and
     * isPhoneValid rather than uninitialized values from the superclass constructor.
     */
    init {
        onInit()
    }

    override suspend fun submitCode(code: String) {
        val screenView = view as AuthScreenView
        if (code.isNotEmpty()) {
            // Navigation to the new-password screen carries the code and clears sign-in history.
            screenView.sendSafetyEvent(CheckoutEvent(
                TargetScreen.SetNewPassword(authContext(), code),
                SignInMode.ClearSignInHistory,
            ))
        } else screenView.sendSafetyEvent(ScreenEvent(EmptyCodeEvent))
    }

    override suspend fun checkCode(code: String, origin: CodeOrigin): Boolean {
        val screenView = view as AuthScreenView
        val api: ApiClient = AppServices.rpc
        val loginPhone = phone
        val getCode = api.request(RequestMode.None) { api.checkRecoveryCode(loginPhone, code) }
        // Codes from UntrackedCodeOrigin skip analytics; all others log the raw response, even a
        // null one.
        if (origin != UntrackedCodeOrigin) AppServices.analytics.trackCodeCheck(getCode, authContext().tag, origin.label())
        if (getCode == null) {
            screenView.sendSafetyMessage(R.string.infoPasswordRecoveryError, MessageKind.Nope)
        } else {
            // A non-blank result means the code was accepted; otherwise the server's error text is
            // shown if errorMessage yields one, else the generic recovery error.
            val m = if (getCode.result.isNullOrBlank())
                BadgeFormatter.errorMessage(getCode.error)
            else return true
            if (m != null) screenView.sendSafetyMessage(m, MessageKind.Nope)
            else screenView.sendSafetyMessage(R.string.infoPasswordRecoveryError, MessageKind.Nope)
        }
        return false
    }

    companion object {
        @JvmField
        val factory = viewModelFactory {
            addInitializer(PasswordRecoveryPresenter::class) {
                PasswordRecoveryPresenter(scope, context, state, params)
            }
        }
    }
}
