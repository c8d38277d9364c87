/*
 * Binds the map's pharmacy sheet through a function that takes a view binding and a sheet
 * controller. The pharmacy's title, address, hours, logo and favourite flag fill the header, and
 * items become the rows of a list adapter. Each row's reserve button logs the tap, builds payment
 * parameters from that row's cart, and sends the screen to the pickup screen.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

/**
 * Fills the pharmacy sheet of the map (AMapScreen, MapSheet.Pharmacy): the pharmacy, then its
 * offers; "reserve" on an offer goes on to the pickup order with that offer's items.
 */
class PharmacySheetBinder(
    private val pharmacy: ApiPharmacy,
    private val screen: AMapScreen,
    private val items: List<PickupPharm>,
    private val kind: Int,
) : (ViewBinding, SheetController) -> Unit {

    override fun invoke(viewBinding: ViewBinding, controller: SheetController) {
        // The caller must pass a SheetBinding; any other binding fails this cast with
        // ClassCastException.
        val binding = viewBinding as SheetBinding
        binding.title.text = pharmacy.title
        binding.address.text = pharmacy.address
        binding.worktime.setTextOrHide(pharmacy.workingHoursText, false)
        App.imageHelper.loadImage(binding.logo, pharmacy.image)
        binding.favorite.isActivated = pharmacy.isFavorite
        // With no items the empty note shows, and the list below still gets an adapter over the
        // empty list.
        binding.emptyOffers.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.offersList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.offersList.adapter = ListRecyclerViewAdapter(
            items,
            CommonRecyclerViewAdapter.presenterOf<PickupPharm, MapOfferItemBinding> { _, _, item ->
                title.text = item.title
                pickup.setTextOrHide(item.pickupText, false)
                price.text = Format.formatNumber(item.price)
                // An inactive offer keeps its row but its reserve button is disabled.
                reserveButton.isEnabled = item.active
                // The listener is set again on every bind and replaces the one a recycled row had,
                // so a tap acts on the item just bound.
                reserveButton.setOnClickListener {
                    // The logged id is the offer's own pharmacy, taken from the item rather than
                    // from the sheet's pharmacy.
                    screen.logEvent("reserve tap", "pharmacy_id" to item.pharmacy.id)
                    // The pickup flag is true only when the offer has pickupInfo; without
                    // pickupInfo the network id passed is null.
                    val params = screen.buildPaymentParams(item.cart, item.pharmacy.id, item.pickupInfo != null, item.pickupInfo?.network?.id)
                    screen.navigateTo(TargetScreen.Pickup(params), null)
                }
            }
        )
    }
}
