/*
 * An info screen titled with the referral rules string. Its content model is a
 * ReferralRulesScreenViewModel obtained through viewModels() and handed to the base class as
 * infoViewModel.
 */
package ru.talvira.app.screens.menu

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import ru.talvira.app.screens.menu.ReferralRulesScreenViewModel as ReferralRulesViewModel
import unnamed.Screen

class ReferralRulesScreen : AnInfoScreen(R.string.referral_rules_title, Screen.ReferralRules) {
    val viewModel: ReferralRulesViewModel by viewModels()
    override val infoViewModel get() = viewModel
}
