/*
 * Info screen for the licence and permissions page; the text is loaded by
 * LicenseAndPermissionsInfoScreenViewModel, scoped to this fragment and exposed to the base class
 * as infoViewModel.
 */
package ru.talvira.app.screens.menu

import androidx.fragment.app.viewModels
import ru.talvira.app.R
import ru.talvira.app.screens.menu.AnInfoScreenViewModel as CallResultViewModel
import ru.talvira.app.screens.menu.LicenseAndPermissionsInfoScreenViewModel as LicensePermissionsLoader
import unnamed.ScreenId

class LicenseAndPermissionsInfoScreen: AnInfoScreen(
    titleRes = R.string.title_licence_and_permissions,
    screenId = ScreenId.LicenceAndPermissions,
) {
    private val viewModel by viewModels<LicensePermissionsLoader>()
    override val infoViewModel: CallResultViewModel get() = viewModel
}
