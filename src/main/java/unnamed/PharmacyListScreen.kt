/*
 * Shows a bottom sheet of pharmacies fetched once when its view is created. mapView, filters and
 * cart are read in onCreateView, so the caller must set them before the sheet is shown. The
 * adapter starts empty and a coroutine fills it, then sets the title from the response total. A
 * row tap is the only way a result is sent back: a fragment result holding a PharmacyPoint,
 * followed by dismissing the sheet.
 */
package unnamed

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.api.model.ApiMapView
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemAddressSuggestionBinding
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen
import ru.talvira.app.screens.pharmacies.MapCart
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

/**
 * The map's pharmacy list sheet (AMapV2Screen.openPharmacyList): the pharmacies of [mapView] that have [cart] under
 * [filters], nearest first (map.Pharmacies). A tap sends the pharmacy back under MapSelectPharmacyListDialog_RequestKey
 * and closes the sheet.
 */
class PharmacyListScreen : BottomSheetDialogFragment() {
    /**
     * While null, no request is made and the list stays empty.
     */
    var mapView: ApiMapView? = null
    var filters = ApiMapFilters()
    var location: Location? = null
    var minPrice = 0
    var cart: MapCart? = null
    var cartContextState: CartContextState? = null
    var store: ObjectStringSerializer<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MapListSheetBinding.inflate(inflater, container, false)
        // Created without data; filled only when the request below succeeds.
        val adapter = ListRecyclerViewAdapter<PharmacyPriceElement>(
            CommonRecyclerViewAdapter.presenterOf<PharmacyPriceElement, ItemAddressSuggestionBinding> { _, _, item ->
                val pharmacy = item.priceInfo.pharmacy
                primaryText.text = pharmacy.title
                // Joins the exact price and the address with a middle dot.
                secondaryText.text = Format.formatPrice(root.context, PriceInfo.exact(item.priceInfo.price)) + " · " + pharmacy.address
                root.setOnClickListener {
                    val point = PharmacyPoint(pharmacy.latitude, pharmacy.longitude, pharmacy.id)
                    // The caller must listen under this request key. The point is written under
                    // the response key inside the bundle.
                    setFragmentResult("MapSelectPharmacyListDialog_RequestKey", Bundle().also {
                        BundleFieldUtils.writeField("MapSelectPharmacyListDialog_PharmacyResponseKey", it, point)
                    })
                    // Dismisses only after the result is set, so the listener receives the choice.
                    dismiss()
                }
            }
        )
        binding.list.layoutManager = LinearLayoutManager(inflater.context)
        binding.list.adapter = adapter
        val view = mapView
        // Runs in the fragment's lifecycleScope, so the request is cancelled when the fragment is
        // destroyed.
        if (view != null) lifecycleScope.launch {
            // Asks for the first 50 pharmacies from start 0, ordered byDistance, for the cart's
            // request items (none if cart is null). A null response leaves the list empty and the
            // title unchanged.
            val response = ServiceLocator.api.getMapPharmacies(cart?.requestItems.orEmpty(), filters, view, "byDistance", 0, 50)
                ?: return@launch
            // Pairs the distance-ordered list with the response's prices; missing prices become an
            // empty list.
            adapter.setData(APharmacySelectorScreen.buildPharmacyEntries(response.byDistance, response.pharmacies.orEmpty()))
            // The plural form is picked by total and the same number is put into the text, for
            // example total 3 gives the form for 3 with "3".
            binding.title.text = resources.getQuantityString(R.plurals.pharmacies_filter_title, response.total, response.total)
        }
        return binding.root
    }
}
