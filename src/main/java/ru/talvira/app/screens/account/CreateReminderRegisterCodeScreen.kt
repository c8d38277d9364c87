/*
 * After registration, pushes the reminder screen for the ApiProductSummary held as this screen's
 * register context.
 */
package ru.talvira.app.screens.account

import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.screens.reminder.CreateReminderScreen

class CreateReminderRegisterCodeScreen : ARegisterWithContextCodeScreen<ApiProductSummary>(ApiProductSummary::class.java) {
    override fun onRegistered() {
        pushScreen(CreateReminderScreen().withProductSummary(registerContext()))
    }
}
