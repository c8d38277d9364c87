package ru.talvira.app.screens.account

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.BackReason
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.localizedError

class AuthorizationYandexPhoneCodeScreen : ACodeScreen(
    false, Screen.RegistrationCode, helpResId = R.string.Q2
) {
    override fun getPhone(): String = phone
    private lateinit var phone: String

    protected fun setPhone(value: String) {
        phone = value
    }

    private lateinit var yandexToken: String

    /**
     * Both values are lateinit, so this must run before the phone or token is read.
     */
    fun withCredentials(yandexToken: String, phone: String): ACodeScreen = apply {
        this.yandexToken = yandexToken
        setPhone(phone)
    }

    override fun onRestoreState(state: Bundle) {
        super.onRestoreState(state)
        // Missing keys restore as empty strings rather than leaving the fields unset.
        setPhone(state.getString("Phone", ""))
        yandexToken = state.getString("Token", "")
    }

    override fun onSaveState(): Bundle = super.onSaveState().apply {
        putString("Phone", phone)
        putString("Token", yandexToken)
    }

    override fun onCodeEntered(code: String) {
        closeScreen(BackReason.Flow)
    }

    override suspend fun checkCodeAction(code: String): Boolean {
        val call = getRpc().checkYandexPhoneCode(yandexToken, getPhone(), code)
        // Notifications and session updates run on the main thread.
        return withContext(Dispatchers.Main) {
            // A null call gets a generic error. A null result shows the localized error, or the
            // generic one when none is available.
            if (call == null) {
                showErrorNotification()
                return@withContext false
            }

            if (call.result == null) {
                activityContext?.localizedError(call.error).let {
                    if (it == null) showErrorNotification() else showNotification(it)
                }
                return@withContext false
            }

            getMainUI()?.notifyOnSessionAuthorized()
            return@withContext true
        }
    }
}
