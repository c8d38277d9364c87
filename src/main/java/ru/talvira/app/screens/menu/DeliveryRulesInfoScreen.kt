/*
 * Delivery-rules info screen; its page is loaded by RemoteTradingInfoScreenViewModel, scoped to
 * this fragment and exposed to the base class as infoViewModel.
 */
package ru.talvira.app.screens.menu

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import ru.talvira.app.screens.menu.AnInfoScreenViewModel as CallResultViewModel
import ru.talvira.app.screens.menu.RemoteTradingInfoScreenViewModel as DeliveryRulesLoader
import unnamed.ScreenId

class DeliveryRulesInfoScreen: AnInfoScreen(
    titleRes = R.string.title_delivery_info,
    screenId = ScreenId.DeliveryRules,
) {
    private val viewModel by viewModels<DeliveryRulesLoader>()
    override val infoViewModel: CallResultViewModel get() = viewModel
}
