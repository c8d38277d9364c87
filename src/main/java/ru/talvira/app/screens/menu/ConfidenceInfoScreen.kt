/*
 * Privacy-policy info screen under the Agreement screen id; its text is loaded by
 * ConfidenceInfoScreenViewModel, scoped to this fragment and exposed as infoViewModel.
 */
package ru.talvira.app.screens.menu

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import ru.talvira.app.screens.menu.AnInfoScreenViewModel as CallResultViewModel
import ru.talvira.app.screens.menu.ConfidenceInfoScreenViewModel as AgreementAction
import unnamed.ScreenId

class ConfidenceInfoScreen: AnInfoScreen(
    titleRes = R.string.title_privacy_policy,
    screenId = ScreenId.Agreement,
) {
    private val viewModel by viewModels<AgreementAction>()
    override val infoViewModel: CallResultViewModel get() = viewModel
}
