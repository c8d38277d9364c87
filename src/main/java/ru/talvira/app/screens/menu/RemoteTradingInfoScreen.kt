package ru.talvira.app.screens.menu

import androidx.fragment.app.viewModels
import ru.talvira.app.screens.menu.RemoteTradingInfoScreenViewModel as RemoteTradingRulesLoader
import unnamed.Screen

/**
 * Info screen whose content comes from RemoteTradingRulesLoader.
 */
class RemoteTradingInfoScreen : AnInfoScreen(2131951650, Screen.RemoteTradingRules) {
    val viewModel: RemoteTradingRulesLoader by viewModels()
    override val infoViewModel get() = viewModel
}
