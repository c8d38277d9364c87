/*
 * Shows the text from getConfidenceInfo under Screen.Agreement and keeps the base error messages.
 */
package ru.talvira.app.screens.menu

import ru.talvira.api.model.Call
import ru.talvira.app.screens.Screen

class ConfidenceInfoScreenViewModel : AnInfoScreenViewModel(Screen.Agreement)  {
    override suspend fun requestInfo(): Call<String>? {
        return getRpc().getConfidenceInfo()
    }
}
