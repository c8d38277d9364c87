/*
 * Once sign-in succeeds, it closes screens back through the current flow.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.screens.AppScreen

class MapActionSignInTalviraScreen : ASignInTalviraScreen() {
    override fun onSignedIn() {
        closeUntil(AppScreen.CloseMode.Flow)
    }
}
