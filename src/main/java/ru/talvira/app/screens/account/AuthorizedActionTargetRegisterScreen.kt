/*
 * Registration screen for a TargetAction context. Its next step is a code screen target that
 * carries the user, the promo flag and the stored action, so the action survives the code step.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.User

class AuthorizedActionTargetRegisterScreen : ARegisterWithContextScreen<TargetAction>(TargetAction::class.java) {
    override fun createRegistrationTarget(user: User, sendPromo: Boolean) =
        TargetScreen.RegistrationCodeWithAction(user, sendPromo, readContext())
}
