/*
 * After the registration code is confirmed, returns to the Menu screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.screens.Screen

class MenuRegisterCodeScreen : ARegisterCodeScreen() {

    override fun onCodeConfirmed() {
        returnTo(Screen.Menu)
    }

}
