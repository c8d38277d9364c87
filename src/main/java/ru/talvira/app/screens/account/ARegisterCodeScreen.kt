/*
 * Registration code step that always sends user info; an accepted code only calls onCodeConfirmed.
 */
package ru.talvira.app.screens.account

abstract class ARegisterCodeScreen : ARegisterFirstCodeScreen(sendUserInfo = true) {

    override fun onCodeSuccess(code: String) {
        onCodeConfirmed()
    }

    protected abstract fun onCodeConfirmed()
}
