package ru.talvira.app.screens.account

import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen

class AuthorizedScreenTargetRegisterCodeScreen :
    ARegisterWithContextCodeScreen<TargetScreen>(TargetScreen::class.java) {

    override fun onCodeConfirmed() {
        // Once the code is confirmed, the sign-in screens go and the TargetScreen held as context opens.
        TargetAction.ClearSighIn.perform(router)
        router.openScreen(readContext())
    }
}
