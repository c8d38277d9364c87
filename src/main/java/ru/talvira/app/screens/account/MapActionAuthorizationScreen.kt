/*
 * An authorization screen with the map reason, whose action context is set to TargetAction.Back at
 * construction.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction

class MapActionAuthorizationScreen : AnAuthorizedTargetActionAuthorizationScreen(
    R.string.authorization_reason_map
) {
    init {
        withContext(TargetAction.Back)
    }
}
