/*
 * Supplies the referral rules info screen with content fetched through the RPC.
 */
package ru.talvira.app.screens.menu

import ru.talvira.app.screens.Screen

class ReferralRulesScreenViewModel : AnInfoScreenViewModel(Screen.ReferralRules) {

    override suspend fun requestInfo() = getRpc().getReferralRules()
}
