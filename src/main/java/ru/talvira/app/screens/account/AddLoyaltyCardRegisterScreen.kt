/*
 * Registration step whose code-entry screen is the loyalty-card one.
 */
package ru.talvira.app.screens.account

class AddLoyaltyCardRegisterScreen : ARegisterScreen() {
    override fun createCodeScreen(): AddLoyaltyCardRegisterCodeScreen {
        return AddLoyaltyCardRegisterCodeScreen()
    }
}
