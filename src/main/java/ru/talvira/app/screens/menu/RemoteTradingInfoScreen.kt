package ru.talvira.app.screens.menu

import androidx.fragment.app.viewModels
import unnamed.RemoteTradingRulesLoader
import unnamed.Screen
import unnamed.ViewModelBase

/**
 * Info screen whose content comes from RemoteTradingRulesLoader.
 */
class RemoteTradingInfoScreen : AnInfoScreen(2131951650, Screen.RemoteTradingRules) {
    val viewModel: RemoteTradingRulesLoader by viewModels()
    override fun getInfoViewModel(): ViewModelBase = viewModel
}
