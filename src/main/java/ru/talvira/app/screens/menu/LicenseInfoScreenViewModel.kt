/*
 * Shows the text from getLicenseInfo for the Licence screen, using the base error messages.
 */
package ru.talvira.app.screens.menu

import ru.talvira.api.model.Call
import ru.talvira.app.screens.Screen

class LicenseInfoScreenViewModel : AnInfoScreenViewModel(Screen.Licence) {
    override suspend fun requestInfo(): Call<String>? {
        return getRpc().getLicenseInfo()
    }
}
