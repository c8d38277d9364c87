/*
 * Authorization entry used from the menu: it supplies register and sign-in targets that redirect
 * to the menu. Its login action navigates straight to the menu target.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.logic.navigation.TargetScreen

class MenuAuthorizationScreen : ADirectAuthorizationScreen() {
    // Registration and sign-in both lead back to the menu.
    override fun getRegisterTargetScreen() = TargetScreen.RegisterWithRedirect(TargetScreen.Menu)

    override fun getSignInTargetScreen() = TargetScreen.SignInWithRedirect(TargetScreen.Menu)

    override fun performLoginAction() {
        navigateTo(TargetScreen.Menu, true)
    }
}
