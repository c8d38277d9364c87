/*
 * Login prompt for the loyalty-card show-or-add action, which it stores as the action to run after
 * login.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction

class AddLoyaltyCardAuthorizationScreen : AnAuthorizedTargetActionAuthorizationScreen(
    R.string.C3
) {
    init {
        withContext(TargetAction.ShowOrAddLoyaltyCards)
    }
}
