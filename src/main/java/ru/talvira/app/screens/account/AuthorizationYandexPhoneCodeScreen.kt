/*
 * Checks a phone code sent during Yandex sign-in. withCredentials must give the Yandex token and
 * phone before the screen is shown. Both are saved under "Phone" and "Token" and restored from
 * there, with an empty string when a key is missing. checkCodeAction sends the token, phone and
 * code through App.rpc, then handles the result on the main thread. On success MainUI is marked
 * authorized, and onCodeSuccess closes the screen with BackReason.Flow.
 */
package ru.talvira.app.screens.account

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.getApiErrorText

class AuthorizationYandexPhoneCodeScreen : ACodeScreen(
    false, Screen.RegistrationCode, descriptionTextResId = R.string.Q2
) {
    override lateinit var phone: String

    private lateinit var yandexToken: String

    /**
     * Both lateinit fields are set here; reading either one before this call or a restore throws
     * UninitializedPropertyAccessException.
     */
    fun withCredentials(yandexToken: String, phone: String): ACodeScreen = apply {
        this.yandexToken = yandexToken
        this.phone = phone
    }

    override fun restoreState(state: Bundle) {
        super.restoreState(state)
        phone = state.getString("Phone", "")
        yandexToken = state.getString("Token", "")
    }

    override fun saveState(): Bundle = super.saveState().apply {
        putString("Phone", phone)
        putString("Token", yandexToken)
    }

    override fun onCodeSuccess(code: String) {
        closeScreen(BackReason.Flow)
    }

    /**
     * The RPC call runs on the caller's dispatcher; only the checks and UI updates switch to
     * Dispatchers.Main.
     */
    override suspend fun checkCodeAction(code: String): Boolean {
        val call = App.rpc.checkYandexPhoneCode(yandexToken, phone, code)
        return withContext(Dispatchers.Main) {
            // A null call gives a generic error and false, so the code is not accepted.
            if (call == null) {
                showErrorNotification()
                return@withContext false
            }

            if (call.result == null) {
                // With no context, or no text for the error, the generic notification is shown
                // instead of the API message.
                context?.getApiErrorText(call.error).let {
                    if (it == null) showErrorNotification() else showErrorNotification(it)
                }
                return@withContext false
            }

            (activity as MainUI?)?.onUserAuthorized()
            return@withContext true
        }
    }
}
