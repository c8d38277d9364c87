/*
 * Supplies the remote trading rules info screen with content requested through the RPC.
 */
package ru.talvira.app.screens.menu

import ru.talvira.app.screens.Screen

class RemoteTradingInfoScreenViewModel : AnInfoScreenViewModel(Screen.RemoteTradingRules) {

    override suspend fun requestInfo() = getRpc().getRemoteTradingRules()
}
