/*
 * Sets the context type to TargetScreen. Sign-in and register redirect to that screen, and after
 * login the screen navigates to it with the flag set to true.
 */
package ru.talvira.app.screens.account

import androidx.annotation.StringRes
import ru.talvira.app.logic.navigation.TargetScreen

abstract class AnAuthorizedTargetScreenAuthorizationScreen(
    @StringRes titleResId: Int
) : AnAuthorizationWithContextScreen<TargetScreen>(titleResId, TargetScreen::class.java) {
    final override fun createSignInTarget() = TargetScreen.SignInWithRedirect(readContext())

    final override fun createRegisterTarget() = TargetScreen.RegisterWithRedirect(readContext())

    final override fun performLoginAction() {
        navigateTo(readContext(), true)
    }
}
