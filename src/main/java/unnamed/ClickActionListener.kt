/*
 * One click handler serves three unrelated actions chosen by kind: adding a pharmacy to favorites
 * with analytics, running a review action for a signed-in user, or choosing a delivery address.
 * The three untyped fields are cast anew on each click, so the caller must pair each kind with
 * matching objects or onClick throws ClassCastException.
 */
package unnamed

import android.view.View
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.delivery.DeliveryChooseAddressScreen
import ru.talvira.app.screens.pharmacies.AMapV2Screen
import ru.talvira.app.utils.ScreenParams

/**
 * kind 0 expects an AMapV2Screen, ScreenParams and MapPharmacy; kind 1 expects a ReviewActions and
 * two lambdas; any other value expects a DeliveryOption, DeliveryChooseAddressScreen and String.
 */
class ClickActionListener(
    val objectGetter: Any?,
    val screenGetter: Any?,
    val id: Long,
    val infoGetter: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * Builds the kind 1 listener; onResult is stored in infoGetter, passed after id to match the
     * primary constructor's parameter order.
     */
    constructor(
        viewAction: ReviewActions,
        action: (Long) -> Any?,
        onResult: (Any?, Long) -> Unit,
        id: Long
    ) : this(viewAction, action, id, onResult, 1)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val screen: AppScreen = objectGetter as AMapV2Screen
                val params = screenGetter as ScreenParams
                val pharmacy = infoGetter as MapPharmacy
                val analytics = AppServices.analytics()
                val pharmacyId = Pair("pharmacy_id", id)
                val pickupMode = pharmacy.pickupMode
                // AnyPickup leaves this null and reports "multiple"; OnlyExpressPickup reports
                // "pickup"; any other mode reports "next day".
                var expressOnly: Boolean? = null
                if (pickupMode != PickupMode.AnyPickup) {
                    expressOnly = pickupMode == PickupMode.OnlyExpressPickup
                }
                val type = when (expressOnly) {
                    true -> "pickup"
                    false -> "next day"
                    null -> "multiple"
                }
                analytics.trackAction(params, "add pharmacy to favorites", pharmacyId, Pair("type", type))
                addFavoritePharmacy(screen.favorites(), params, id, pharmacy.pickupMode)
            }
            1 -> {
                val viewAction = objectGetter as ReviewActions
                @Suppress("UNCHECKED_CAST")
                val action = screenGetter as (Long) -> Any?
                @Suppress("UNCHECKED_CAST")
                val onResult = infoGetter as (Any?, Long) -> Unit
                val signedIn = (AppServices.accountState() as AccountState).isSignedIn()
                val screen = viewAction.screen
                if (!signedIn) {
                    screen.openScreen(viewAction.signInTarget(), null)
                } else {
                    // The action's result is handed to onResult along with the same id.
                    launchOnScope(screen.screenScope()) {
                        onResult(action(id), id)
                    }
                }
            }
            else -> {
                val option = objectGetter as DeliveryOption
                val screen = screenGetter as DeliveryChooseAddressScreen
                val address = infoGetter as String
                // An option without a link picks the address directly; a linked option reports the
                // tracker's action params asynchronously and then navigates to the link.
                if (option.link == null) {
                    trackChooseClick(screen.eventTracker(), ClickSource.Button)
                    screen.chooseAddress(id, address)
                } else {
                    val tracker = screen.eventTracker()
                    val eventLogger = AppServices.eventLogger()
                    val actionParams = tracker.actionParams
                    eventLogger.runAsync { eventLogger.report(actionParams) }
                    screen.navigator().open(option.link, sourceOf(ScreenName.DeliveryChooseOption))
                }
            }
        }
    }
}
