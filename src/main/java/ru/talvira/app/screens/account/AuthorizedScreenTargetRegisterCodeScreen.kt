package ru.talvira.app.screens.account

import ru.talvira.app.logic.navigation.TargetScreen

class AuthorizedScreenTargetRegisterCodeScreen :
    ARegisterWithContextCodeScreen<TargetScreen>(TargetScreen::class.java) {

    override fun onCodeConfirmed() {
        // Once the code is confirmed, open the TargetScreen held as context.
        navigateTo(readContext(), true)
    }
}
