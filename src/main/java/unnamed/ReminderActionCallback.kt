/*
 * Runs one reminder action for a list screen, picked by actionIndex when invoked, and logs an
 * event with the product id before acting. Index 0 opens editing of the reminder. Index 1 opens
 * creation prefilled with a copy. Any other value deletes the reminder in a coroutine on the
 * screen's scope.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.coroutines.launch

import ru.talvira.api.model.ApiProductReminderSummary
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.reminder.ReminderListScreen

class ReminderActionCallback(
    private val screen: ReminderListScreen,
    private val summary: ApiProductSummary,
    private val reminder: ApiProductReminderSummary,
    private val actionIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (actionIndex) {
            0 -> {
                screen.logEvent("edit", "product_id" to summary.productId)
                screen.navigateTo(TargetScreen.ReminderEdit(reminder), null)
            }
            1 -> {
                screen.logEvent("copy", "product_id" to summary.productId)
                // The copy starts now in the app's time zone rather than at the original's start.
                screen.navigateTo(TargetScreen.ReminderCreate(reminder.copy(startAt = ZonedDateTime.now(App.data.timeZone))), null)
            }
            else -> {
                // Every index other than 0 or 1, negatives included, lands here.
                screen.logEvent("delete", "product_id" to summary.productId)
                val productReminderId = reminder.productReminderId
                // requireContext runs during invoke, before the coroutine starts, and its result
                // is handed to deleteReminder.
                val context = screen.requireContext()
                screen.launchScope().launch {
                    screen.deleteReminder(productReminderId, context)
                }
            }
        }
    }
}
