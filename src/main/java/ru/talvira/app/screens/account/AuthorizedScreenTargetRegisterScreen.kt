/*
 * Builds the registration-code target for a register screen whose context is a TargetScreen,
 * passing on the user, the promo choice and that context.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.User

class AuthorizedScreenTargetRegisterScreen :
    ARegisterWithContextScreen<TargetScreen>(TargetScreen::class.java) {

    override fun createRegistrationTarget(
        user: User,
        sendPromo: Boolean
    ): TargetScreen.RegistrationCodeWithRedirect {
        return TargetScreen.RegistrationCodeWithRedirect(user, sendPromo, readContext())
    }
}
