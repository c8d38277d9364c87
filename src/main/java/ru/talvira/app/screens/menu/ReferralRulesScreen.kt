package ru.talvira.app.screens.menu

import androidx.fragment.app.viewModels
import ru.talvira.app.screens.menu.ReferralRulesScreenViewModel as ReferralRulesViewModel
import unnamed.Screen

/**
 * Info screen whose content comes from ReferralRulesViewModel.
 */
class ReferralRulesScreen : AnInfoScreen(2131953362, Screen.ReferralRules) {
    val viewModel: ReferralRulesViewModel by viewModels()
    override val infoViewModel get() = viewModel
}
