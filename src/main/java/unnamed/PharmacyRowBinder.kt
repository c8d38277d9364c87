package unnamed

import androidx.viewbinding.ViewBinding
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

/**
 * A pharmacy row of the map's pharmacy list (AMapScreen): name, pickup, price; the row opens the
 * pharmacy on the map ([onOpen]), "reserve" goes on to the pickup order with the items that
 * pharmacy has of [cart].
 */
class PharmacyRowBinder(
    private val screen: AMapScreen,
    private val cart: List<ApiCartRequestItem>,
    private val onOpen: MapScreenActions<*>,
    private val kind: Int,
) : (ViewBinding, CommonRecyclerViewAdapter<*>, Int, Any?) -> Unit {

    override fun invoke(binding: ViewBinding, adapter: CommonRecyclerViewAdapter<*>, position: Int, item: Any?) {
        val row = binding as MapOfferItemBinding
        val entry = item as PharmacyPriceElement
        val pharmacy = entry.priceInfo.pharmacy
        val pickup = entry.pickUp
        row.title.text = pickup?.network?.title ?: pharmacy.title
        row.pickup.setTextOrHide(pharmacy.address + "\n" + entry.details.pickupText, false)
        row.price.text = Format.formatNumber(entry.details.price)
        row.root.setOnClickListener { onOpen.open(entry) }
        row.reserveButton.isEnabled = entry.details.active
        row.reserveButton.setOnClickListener {
            val items = entry.details.cart ?: entry.priceInfo.cart ?: emptyList()
            val params = screen.buildPaymentParams(items, pharmacy.id, pickup != null, pickup?.network?.id)
            screen.navigateTo(TargetScreen.Pickup(params), null)
        }
    }
}
