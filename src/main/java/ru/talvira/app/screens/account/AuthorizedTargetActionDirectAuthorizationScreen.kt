/*
 * A direct-authorization screen whose context is a TargetAction: logging in performs that action,
 * and the register and sign-in targets carry it onward.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen

class AuthorizedTargetActionDirectAuthorizationScreen :
    ADirectAuthorizationWithContextScreen<TargetAction>(TargetAction::class.java) {

    override fun performLoginAction() {
        // The activity must be a MainUI, because the `as` cast throws otherwise.
        readContext().perform(activity as MainUI, this)
    }

    override fun createRegisterTarget() = TargetScreen.RegisterWithAction(readContext())

    override fun createSignInTarget() = TargetScreen.SignInWithAction(readContext())
}
