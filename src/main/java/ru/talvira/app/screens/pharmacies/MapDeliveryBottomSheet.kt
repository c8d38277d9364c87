/*
 * Bottom sheet on the delivery map that lets the user switch to pickup, clear their entered data
 * or close the pane, and shows a delivery price line. Each action calls the MapDeliveryScreen
 * first and then dismisses. The close button goes through onCloseRequested, so it records the same
 * tracking event as that override.
 */
package ru.talvira.app.screens.pharmacies

import cz.MapDeliveryScreen
import ru.talvira.api.model.ApiPharmacyCount
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.NavigationHelper.BottomSheet
import ru.talvira.app.ui.bottomsheet.ABottomSheet
import vz.setComputedText
import zx.MapDeliveryBinding

class MapDeliveryBottomSheet(private val screen: MapDeliveryScreen, private val info: ApiPharmacyCount,
    @Suppress("unused") private val products: List<Any>, private val isPickupEnabled: Boolean) : ABottomSheet<MapDeliveryBinding>(MapDeliveryBinding::class.java, "MapDelivery") {

    override fun MapDeliveryBinding.bind(bottomSheetDialog: BottomSheet) {

        buttonPickup.setOnClickListener {
            screen.showPlacemarks(false)
            dismiss("by pickup")
        }

        buttonClose.setOnClickListener {

            onCloseRequested()
        }

        containerInfoClear.root.setOnClickListener {
            screen.clearUserData()
            dismiss("clear info")
        }

        // While the value is still pending (isLater), the line shows the pharmacy count from
        // info.cnt instead of the paid-or-free delivery text.
        orderDeliveryPrice.setComputedText(false) {
            if (it.isLater) context.getString(R.string.map_select_num_pharmacies,
                info.cnt) else context.getString(R.string.paid_or_free_delivery, it.value)
        }
    }

    override fun onCloseRequested() {

        screen.trackEvent("close delivery pane")
        dismiss("close delivery pane")
    }
}
