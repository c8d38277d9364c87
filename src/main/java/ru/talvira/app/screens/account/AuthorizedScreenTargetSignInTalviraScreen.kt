package ru.talvira.app.screens.account

import ru.talvira.app.logic.navigation.TargetScreen

class AuthorizedScreenTargetSignInTalviraScreen :
    ASignInTalviraWithContextScreen<TargetScreen>(TargetScreen::class.java) {

    override fun onSignInFinished() {
        // When sign-in finishes, open the TargetScreen held as this screen's context.
        navigateTo(readContext(), true)
    }
}
