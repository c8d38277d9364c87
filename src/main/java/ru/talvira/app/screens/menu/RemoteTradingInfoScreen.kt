/*
 * An info screen titled with the remote trading rules string. Its content model comes from
 * viewModels() and is exposed to the base class as infoViewModel.
 */
package ru.talvira.app.screens.menu

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import ru.talvira.app.screens.menu.RemoteTradingInfoScreenViewModel as RemoteTradingRulesLoader
import unnamed.Screen

class RemoteTradingInfoScreen : AnInfoScreen(R.string.remote_trading_rules_title, Screen.RemoteTradingRules) {
    val viewModel: RemoteTradingRulesLoader by viewModels()
    override val infoViewModel get() = viewModel
}
