/*
 * An authorization screen with the partner-search reason; enablePartnerSearch sets its action
 * context to enable search for the given partner.
 */
package ru.talvira.app.screens.account

import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetAction

class PartnerSearchAuthorizationScreen : AnAuthorizedTargetActionAuthorizationScreen(
    R.string.authorization_reason_partner_search
) {
    fun enablePartnerSearch(partnerId: Long): AnAuthorizationWithContextScreen<*> =
        withContext(TargetAction.EnablePartnerSearch(partnerId))
}
