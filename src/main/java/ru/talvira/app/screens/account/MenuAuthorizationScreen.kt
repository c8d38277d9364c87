package ru.talvira.app.screens.account

import ru.talvira.app.screens.Screen

class MenuAuthorizationScreen : ADirectAuthorizationScreen() {
    override fun createRegisterScreen(): MenuRegisterScreen {
        return MenuRegisterScreen()
    }

    override fun createSignInScreen(): MenuSignInTalviraScreen {
        return MenuSignInTalviraScreen()
    }

    /**
     * Unlike favorites, no dismiss callback is passed when switching to the Menu tab.
     */
    override fun onAuthorized() {
        switchToTab(Screen.Menu)
    }
}
