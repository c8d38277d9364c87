/*
 * Registration code screen: once the code is confirmed, it runs the stored TargetAction with the
 * MainUI activity and this screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.TargetAction

class AuthorizedActionTargetRegisterCodeScreen :
    ARegisterWithContextCodeScreen<TargetAction>(TargetAction::class.java) {

    override fun onCodeConfirmed() {
        readContext().perform(activity as MainUI, this)
    }
}
