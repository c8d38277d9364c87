/*
 * Licence info screen; its page is loaded by LicenseInfoScreenViewModel, scoped to this fragment
 * and exposed to the base class as infoViewModel.
 */
package ru.talvira.app.screens.menu

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import ru.talvira.app.screens.menu.AnInfoScreenViewModel as CallResultViewModel
import ru.talvira.app.screens.menu.LicenseInfoScreenViewModel as LicenseLoader
import unnamed.ScreenId

class LicenseInfoScreen: AnInfoScreen(
    titleRes = R.string.title_licence,
    screenId = ScreenId.Licence,
) {
    private val viewModel by viewModels<LicenseLoader>()
    override val infoViewModel: CallResultViewModel get() = viewModel
}
