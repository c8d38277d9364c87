/*
 * This is an authorized-action authorization screen that passes TargetAction.BackToProduct to
 * withContext when it is constructed.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.logic.navigation.TargetAction

abstract class ABackToProductActionAuthorizationScreen(titleRes: Int) :
    AnAuthorizedTargetActionAuthorizationScreen(titleRes) {
    init {
        withContext(TargetAction.BackToProduct)
    }
}
