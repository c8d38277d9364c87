/*
 * Runs one of seven map-screen callbacks, picked by action: clear the selection, hide the bottom
 * sheet, move or remove the user-location or address pin, fill and expand the pharmacy offers
 * sheet, publish filter state as a fragment result, or handle a replaced cart item. It keeps no
 * state of its own. It reads and writes what the screen holds: its two pin placemarks, the sheet
 * binding, the offers adapter and the bottom sheet behavior.
 */
package unnamed

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import io.sentry.android.core.SentryLogcatAdapter
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.screens.pharmacies.AMapV2Screen
import ru.talvira.app.screens.pharmacies.MapFiltersState
import ru.talvira.app.utils.dp

// Callbacks of the map screen; [action] selects which one this instance runs.
class AMapV2ScreenHandler(val screen: AMapV2Screen<*>, val action: Int) : (Any?) -> Unit {

    /**
     * Actions 0 and 1 ignore value. Actions 2 to 5 accept null. Any other action casts value to a
     * non-null UpdateCartItemEvent and fails on null or on another type.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // Runs whatever the value is, so any caller can use this instance as a plain
                // clear-selection trigger.
                screen.getMapViewModel().clearSelection()
            }
            1 -> {
                screen.hideBottomSheet()
            }
            2 -> {
                val location = value as LocationInfo?
                val placemark = screen.pinPlacemark
                // A pin that exists but is no longer valid is treated as absent, so a non-null
                // location creates a fresh one. A null location with no valid pin does nothing.
                if (placemark != null && placemark.isValid) {
                    if (location == null) {
                        screen.removePlacemark(placemark)
                    } else {
                        placemark.geometry = location.point
                    }
                } else if (location != null) {
                    try {
                        screen.pinPlacemark = PlacemarkProvider.create(
                            screen,
                            screen.getMapObjects(),
                            location.point,
                            R.drawable.ic_user_location,
                            PinStyle.UserLocation
                        )
                    } catch (e: Throwable) {
                        // Creation failures are only logged, so pinPlacemark keeps its previous
                        // value and the next location update tries again.
                        SentryLogcatAdapter.w(screen.logTag, "Failed to change location PlacemarkMapObject", e)
                    }
                }
            }
            3 -> {
                val location = value as LocationInfo?
                val clusterPin = screen.clusterPlacemark
                // Same flow as action 2, but for the address pin stored in clusterPlacemark, with
                // its own icon and style.
                if (clusterPin != null && clusterPin.isValid) {
                    if (location == null) {
                        screen.removePlacemark(clusterPin)
                    } else {
                        clusterPin.geometry = location.point
                    }
                } else if (location != null) {
                    try {
                        screen.clusterPlacemark = PlacemarkProvider.create(
                            screen,
                            screen.getMapObjects(),
                            location.point,
                            R.drawable.ic_map_address_location,
                            PinStyle.AddressLocation
                        )
                    } catch (e: Throwable) {
                        SentryLogcatAdapter.w(screen.logTag, "Failed to change location PlacemarkMapObject", e)
                    }
                }
            }
            4 -> {
                val offers = value as PharmacyOffers?
                if (offers == null) {
                    // A null offers value closes the sheet instead of filling it, and skips all
                    // the binding below.
                    screen.hideBottomSheet()
                    return
                }

                // Enabled before the sheet is expanded, so the back-press callback is active while
                // the sheet is shown.
                screen.onBackHideBottomSheetCallback.isEnabled = true

                val sheet = screen.binding.sheetBinding

                val imageResId = when {
                    // Only a first offer that is a GeneralPosition whose position is not Last gets
                    // map_offer_bg. An empty list (firstOrNull gives null), another offer type, or
                    // a Last position all get map_offer_bg_last.
                    offers.offers.firstOrNull() is GeneralPosition && (offers.offers.firstOrNull() as GeneralPosition).position != OfferStatus.Last -> R.drawable.map_offer_bg
                    else -> R.drawable.map_offer_bg_last
                }
                sheet.card.setBackgroundResource(imageResId)
                sheet.title.setTextOrHideText(offers.title, false)
                sheet.address.setTextOrHideText(offers.address, false)
                // The favorite control is shown only when favorite is known; a null favorite hides
                // it and leaves its listener and state untouched.
                sheet.favorite.isVisible = offers.favorite != null
                val isFavorite = offers.favorite
                if (isFavorite != null) {
                    sheet.favorite.isActivated = isFavorite
                    // Each listener sends the opposite of the current state: an active favorite
                    // removes, an inactive one adds.
                    if (offers.canChangeFavorite) {
                        val pharmacyId = offers.pharmacyId
                        if (isFavorite) {
                            sheet.favorite.setOnClickListener {
                                // = ClickListener 0: "remove pharmacy from favorites" with the pharmacy id.
                                screen.toggleFavoritePharmacy(pharmacyId, offers.pickupType, false, { arrayOf("source" to "logo") }, null, null)
                            }
                        } else {
                            sheet.favorite.setOnClickListener {
                                // = ClickActionListener 0: "add pharmacy to favorites" with the pickup type.
                                screen.toggleFavoritePharmacy(pharmacyId, offers.pickupType, true, { arrayOf("source" to "logo") }, null, null)
                            }
                        }
                    } else sheet.favorite.isClickable = false
                }

                // The same placeholder is used while loading and on failure; the logo is
                // downsampled to fit inside, then rounded with a 10 dp radius.
                App.imageLoader.loadImage(
                    sheet.logo,
                    offers.logo,
                    R.drawable.pharmacy_logo_placeholder,
                    R.drawable.pharmacy_logo_placeholder,
                    RequestOptions().downsample(DownsampleStrategy.CENTER_INSIDE).transform(RoundedCorners(10.dp))
                )

                sheet.worktime.setTextOrHideText(offers.worktime, false)
                sheet.pharmacyInfo.setOnClickListener {
                    screen.openPharmacyDetails(offers)
                }

                // Exactly one of the list and the empty-state view is visible, chosen by whether
                // offers is empty.
                sheet.offersList.isVisible = offers.offers.isNotEmpty()
                sheet.emptyOffers.isVisible = offers.offers.isEmpty()

                // The callback runs after the differ commits the new list, so onOffersListUpdated
                // sees the updated adapter contents.
                screen.offersAdapter.differ.submitList(offers.offers) {
                    screen.onOffersListUpdated()
                }

                // If the screen has no bottom sheet behavior, the content is still bound but the
                // sheet is not expanded.
                screen.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            5 -> {
                val filters = value as MapFiltersState?
                if (filters == null) return
                // The filters are stored in the bundle under "MapFilterState" and published under
                // the result key "MapFiltersStateKey"; a null value publishes nothing.
                val bundle = Bundle().also { BundleFieldUtils.writeField("MapFilterState", it, filters) }
                screen.setFragmentResult("MapFiltersStateKey", bundle)
            }
            else -> {
                val item = value as UpdateCartItemEvent
                // An empty bundle is sent before the message and the view model update, and serves
                // only as a signal on this key.
                screen.setFragmentResult("OFFER_LIST_CONTROL_KEY", Bundle(0))

                screen.showMessage(R.string.map_offer_added)
                screen.getMapViewModel().onCartItemReplaced(item)
            }
        }
    }
}
