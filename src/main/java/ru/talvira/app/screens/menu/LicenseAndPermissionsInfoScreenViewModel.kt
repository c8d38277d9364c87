/*
 * Shows the text from getLicenseAndPermissionsInfo for the LicenceAndPermissions screen, keeping
 * both base error messages unchanged.
 */
package ru.talvira.app.screens.menu

import ru.talvira.api.model.Call
import ru.talvira.app.screens.Screen

class LicenseAndPermissionsInfoScreenViewModel : AnInfoScreenViewModel(Screen.LicenceAndPermissions) {
    override suspend fun requestInfo(): Call<String>? {
        return getRpc().getLicenseAndPermissionsInfo()
    }
}
