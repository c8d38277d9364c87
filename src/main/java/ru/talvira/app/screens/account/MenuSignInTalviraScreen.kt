/*
 * On successful sign-in, this screen navigates back to the Menu screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.screens.Screen

class MenuSignInTalviraScreen : ASignInTalviraScreen() {

    override fun onSignInSuccess() {
        returnTo(Screen.Menu)
    }

}
