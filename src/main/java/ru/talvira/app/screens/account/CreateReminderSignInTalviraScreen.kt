/*
 * After sign-in, shows the reminder-creation screen for the ApiProductSummary taken from this
 * screen's sign-in context.
 */
package ru.talvira.app.screens.account

import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.screens.reminder.CreateReminderScreen

class CreateReminderSignInTalviraScreen : ASignInTalviraWithContextScreen<ApiProductSummary>(ApiProductSummary::class.java) {
    override fun onSignedIn() {
        showScreen(CreateReminderScreen().withProductSummary(signInContext()), true)
    }
}
