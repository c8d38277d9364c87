/*
 * Checks a password reset code for the stored phone; on a match, it signs the user in and opens
 * password setup or home.
 */
package ru.talvira.app.screens.account

import android.os.Bundle
import android.view.View
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

class ResetPasswordCodeScreen : ACodeScreen(mustExists = true, screen = Screen.ResetPasswordCode, titleTextResId = R.string.reset_password_title) {

    /**
     * restoreState falls back to an empty string when Phone is missing, so the field is always set
     * after a restore.
     */
    override lateinit var phone: String

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        phone = bundle.getString("Phone", "")
    }

    override fun saveState(): Bundle {
        val bundle = super.saveState()
        bundle.putString("Phone", phone)
        return bundle
    }

    override suspend fun checkCodeAction(code: String): Boolean {
        // Any non-null result counts as a valid code, and a null response or result gives false.
        App.rpc.checkPasswordResetCode(phone, code)?.result?.let {
            return true
        }
        return false
    }

    override fun onCodeSuccess(code: String) {
        // Signed in: the code's check keeps the session (auth.CheckCode), an empty code comes from an outside sign-in.
        (activity as MainUI?)?.onUserAuthorized()
        if (code == "") {
            // Home opens in the Home tab, and the precondition matches only Home-group screens.
            router.openInTab(ScreenGroup.Home, target = TargetScreen.Home, precondition = { it.kind == ScreenGroup.Home })
        } else {
            navigateTo(TargetScreen.SetPassword(code), false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        App.events.logScreenName(activity, "Забыли пароль")
    }

    fun withPhone(phone: String): ACodeScreen = this.apply {
        this.phone = phone
    }

}
