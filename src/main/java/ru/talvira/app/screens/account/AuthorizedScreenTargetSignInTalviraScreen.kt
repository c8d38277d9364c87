package ru.talvira.app.screens.account

import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen

class AuthorizedScreenTargetSignInTalviraScreen :
    ASignInTalviraWithContextScreen<TargetScreen>(TargetScreen::class.java) {

    override fun onSignInFinished() {
        // When sign-in finishes, the sign-in screens go and the TargetScreen held as this screen's context opens.
        TargetAction.ClearSighIn.perform(router)
        router.openScreen(readContext())
    }
}
