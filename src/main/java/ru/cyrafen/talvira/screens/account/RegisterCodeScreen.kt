package ru.cyrafen.talvira.screens.account

import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.screens.ScreenGroup
import ru.cyrafen.talvira.screens.profile.AccountScreen

/**
 * Register screen
 */
class RegisterCodeScreen : ARegisterFirstCodeScreen(true, R.string.code_number_confirm_title) {

    /**
     * Sets up the screen
     *
     * @param phone number
     * @param name user name
     * @param email user email
     * @return self
     */
    fun with(phone: String, name: String, email: String): ACodeScreen {
        this.phone = phone
        this.email = email
        this.username = name
        return this
    }

    override fun onCodeSuccess() {
        // Returns to the Account group first, then opens AccountScreen from there. If parent is
        // null, only goTo runs.
        parent?.backToGroup(ScreenGroup.Account, true)
        goTo(AccountScreen())
    }

}
