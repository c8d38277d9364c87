/*
 * Checks a password-reminder code for the phone set by with(): checkCodeAction() sends both to
 * App.data.remindPassword, and on success the screen moves to LoginScreen with that phone;
 * analytics records the screen once its view exists.
 */
package ru.cyrafen.talvira.screens.account

import android.os.Bundle
import android.view.View
import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.R

/**
 * Remind screen
 */
class RemindCodeScreen : ACodeScreen(true, R.string.code_number_confirm_title) {

    override fun getUserName(): String {
        return getString(R.string.code_user_default)
    }

    /**
     * Sets up the screen
     *
     * @param phone number
     * @return self
     */
    fun with(phone: String): ACodeScreen {
        this.phone = phone
        return this
    }

    override suspend fun checkCodeAction(code: String): Boolean {
        // Comparing with true makes a null result count as failure, the same as false.
        return App.data.remindPassword(phone, code).await() == true
    }

    override fun onCodeSuccess() {
        goTo(LoginScreen().with(true, phone))
    }

    override fun onViewCreated(
        view: View,
        savedViewState: Bundle?
    ) {
        super.onViewCreated(view, savedViewState)

        App.firebaseAnalytics.setCurrentScreen(
            requireActivity(),
            analyticsScreenName = "Забыли пароль"
        )
    }
}
