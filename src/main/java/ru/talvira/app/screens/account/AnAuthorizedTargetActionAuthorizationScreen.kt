/*
 * Sets the context type to TargetAction. The sign-in and register targets carry that action, and
 * after login the action runs with the MainUI activity and this screen.
 */
package ru.talvira.app.screens.account

import androidx.annotation.StringRes
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.logic.navigation.TargetScreen

abstract class AnAuthorizedTargetActionAuthorizationScreen(
    @StringRes titleResId: Int
) : AnAuthorizationWithContextScreen<TargetAction>(titleResId, TargetAction::class.java) {
    final override fun createSignInTarget() = TargetScreen.SignInWithAction(readContext())

    final override fun createRegisterTarget() = TargetScreen.RegisterWithAction(readContext())

    final override fun performLoginAction() {
        readContext().perform(activity as MainUI, this)
    }
}
