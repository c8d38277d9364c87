/*
 * Talvira sign-in screen: once sign-in finishes, it runs its stored TargetAction with the MainUI
 * activity and this screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.TargetAction

class AuthorizedActionTargetSignInTalviraScreen : ASignInTalviraWithContextScreen<TargetAction>(TargetAction::class.java) {
    override fun onSignInFinished() {
        readContext().perform(activity as MainUI, this)
    }
}
