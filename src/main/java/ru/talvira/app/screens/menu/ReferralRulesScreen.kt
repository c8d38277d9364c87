package ru.talvira.app.screens.menu

import androidx.fragment.app.viewModels
import unnamed.ReferralRulesViewModel
import unnamed.Screen
import unnamed.ViewModelBase

/**
 * Info screen whose content comes from ReferralRulesViewModel.
 */
class ReferralRulesScreen : AnInfoScreen(2131953362, Screen.ReferralRules) {
    val viewModel: ReferralRulesViewModel by viewModels()
    override fun getInfoViewModel(): ViewModelBase = viewModel
}
