/*
 * Registration step that carries an ApiProductSummary context and creates the reminder code-entry
 * screen.
 */
package ru.talvira.app.screens.account

import ru.talvira.api.model.ApiProductSummary

class CreateReminderRegisterScreen : ARegisterWithContextScreen<ApiProductSummary>(ApiProductSummary::class.java) {
    override fun createContextCodeScreen(): CreateReminderRegisterCodeScreen {
        return CreateReminderRegisterCodeScreen()
    }
}
