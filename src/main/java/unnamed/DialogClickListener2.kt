/*
 * Handles clicks in the pharmacy map dialog by an action code fixed at construction, and every
 * branch dismisses the dialog.
 */
package unnamed

import android.view.View
import ru.talvira.app.logic.navigation.TargetScreens

class DialogClickListener2(private val dialog: PharmacyMapFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 also opens the pharmacy list, action 2 applies a cheapest-price filter, and 1
        // or unknown codes only dismiss.
        when (action) {
            0 -> {
                dialog.dismiss()
                dialog.requireHostActivity().getNavigator().showScreen(TargetScreens.pharmacyListScreen, null)
            }
            1 -> dialog.dismiss()
            2 -> {
                val region = dialog.cartContext.regionTitle
                ServiceLocator.getAnalytics().trackEvent(ScreenId.Map, "best price tap", "region" to region)
                val tracker = ServiceLocator.getAnalyticsTracker()
                tracker.runInScope { tracker.getCheapAction() }
                val filtersState = dialog.filters
                val minPrice = dialog.getPossibleMinPrice()
                // Sets the minimum price to the dialog's lowest possible price and clears the
                // maximum, keeping the other filter fields.
                sendFilterResult(dialog, filtersState.copy(minPrice = minPrice, maxPrice = null))
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
