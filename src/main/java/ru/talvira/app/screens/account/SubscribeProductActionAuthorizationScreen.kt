/*
 * Authorization screen with the subscribe-product reason, whose init registers
 * BackToProductAndFireSubscription through withContext.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction

class SubscribeProductActionAuthorizationScreen : AnAuthorizedTargetActionAuthorizationScreen(R.string.auth_reason_subscribe_product) {
    init {
        withContext(TargetAction.BackToProductAndFireSubscription)
    }
}
