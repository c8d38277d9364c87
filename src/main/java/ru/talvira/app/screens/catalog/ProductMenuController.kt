/*
 * Click listener that opens an action menu of three entries for one product on the given screen:
 * set a reminder, share, or report a wrong description. Every tap first logs the shared details
 * event, then the chosen entry logs its own event and navigates or shares through the screen.
 */
package ru.talvira.app.screens.catalog

import android.view.View
import ru.talvira.api.model.ApiProduct
import ru.talvira.app.R
import ru.talvira.app.api.productExternalLink
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.MenuItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.shareText

class ProductMenuController(private val screen: AppScreen, private val product: ApiProduct, private val hasReminder: Boolean) : View.OnClickListener {

    private fun createReminder() {
        with (screen) {
            // When the product already has a reminder, a confirmation dialog comes first and
            // reminder creation is opened from its callback; otherwise it opens at once.
            if (hasReminder) showConfirmDialog(R.string.M, messageRes = R.string.n3) {
                navigateTo(TargetScreen.ReminderCreate(product))
            }
            else navigateTo(TargetScreen.ReminderCreate(product))
        }
    }

    //region OnClickListener //////////////////////////////////////////////////////////////////////

    override fun onClick(v: View) = with (screen) {
        trackEvent("details tap")
        showMenu(
            MenuItem(R.drawable.x2, getString(R.string.Y7)) {
                trackEvent("Reminder set tap")
                createReminder()
            },
            MenuItem(R.drawable.A2, getString(R.string.L0)) {
                trackEvent("share")
                // Sharing is skipped when the screen has no activity attached.
                activity?.let { activity ->
                    activity.shareText(getString(R.string.Ee, product.title, product.productExternalLink))
                }
            },
            MenuItem(R.drawable.g1, getString(R.string.Z7)) {
                trackEvent("report error description")
                navigateTo(TargetScreen.ReportInvalidProductDescription(product.productId))
            },
        )
    }

    //endregion
}
