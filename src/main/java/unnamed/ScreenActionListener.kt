package unnamed

import android.view.View
import ru.talvira.api.model.ApiMapPartner
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * Shared click listener: [action] selects the handler, [owner] and [payload] are its arguments.
 */
class ScreenActionListener(
    val action: Int,
    val owner: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Each branch casts owner and payload to the types its action expects, so a mismatched pair
     * throws ClassCastException only when the view is tapped.
     */
    override fun onClick(v: View) {
        when (action) {
            // 0: the catalog search bar tap; its body is in ACatalogItemScreen.openSearch.
            // 1: another version's kit screen (screens/kit/AKitScreen exists nowhere); the program's catalog/AKitScreen adds the kit to the cart itself.
            // 2: another version's kit screen (screens/kit/AKitScreen exists nowhere); the program's catalog/AKitScreen shares itself.
            // 3: AMapScreen's filter change report; the older map, which nothing in the program opens (README 2, Pickup map); its body: git 683a173 ScreenActionListener.kt lines 80-84.
            // 4: AMapScreen's pin close; the older map, which nothing in the program opens (README 2, Pickup map); its body: git 683a173 ScreenActionListener.kt lines 86-101.
            5 -> {
                val screen = owner as AMapScreen
                val partner = payload as ApiMapPartner
                val navigator = screen.router
                val params = screen.params
                val ratingInfo = RatingPartnerData(partner.partnerId, partner.title, partner.icon, partner.rating)
                val dialog = TargetDialog.RatingPartner(params, ratingInfo)
                navigator.navigateTo(dialog)
            }

            // 6: AMapScreen's best-price tap (PharmacyMarkerBinder); the older map, which nothing in the program opens (README 2, Pickup map); its body: git 683a173 ScreenActionListener.kt lines 113-126.
            // 7: AMapScreen's valid-prices toast close; the older map, which nothing in the program opens (README 2, Pickup map); its body: git 683a173 ScreenActionListener.kt lines 128-136.
            // 8: AMapScreen's filter section tap (FilterElement2.handler); the older map, which nothing in the program opens (README 2, Pickup map); its body: git 683a173 ScreenActionListener.kt lines 138-145.
            // 9: AMapScreen's notification section (openSection exists nowhere); its body: git 683a173 ScreenActionListener.kt lines 147-153.
            // 10: AMapScreen's section callback (ItemSource2); its body: git 683a173 ScreenActionListener.kt lines 155-162.
            // 11: AMapV2Screen's pin close; nothing creates kind 11; its body: git 683a173 ScreenActionListener.kt lines 164-171.
            // 12: AMapV2Screen's price chip (PharmacyItemBinder): MapFilterChips opens AMapV2Screen.openPriceFilter.
            // 13: AMapV2Screen's filter reset chip (PharmacyItemBinder, FilterResetRequest: nothing creates one); its body: git 683a173 ScreenActionListener.kt lines 179-190.
            // 14: AMapV2Screen's filter chip reset (PharmacyItemBinder; its constructor with FilterResetItem, which exists nowhere, dropped): MapFilterChips' chips switch their filters.
            // 15: AMapV2Screen's delivery chip (PharmacyItemBinder): its DeliveryBottomSheet exists nowhere (README 2, Delivery); MapFilterChips opens the delivery step.
            // 16: AMapV2Screen's partner filter sheet (PharmacyItemBinder): MapFilterChips.openPartnerFilter opens PartnersListMapFilterDialog (PartnerFilterSheet here).
            // 17: AMapV2Screen's notification sheet (PharmacyItemBinder, on a PartnerRequest chip: nothing creates one; MapNotificationSheet exists nowhere).
            // 18: AMapV2Screen's hint close (PharmacyItemBinder); its body is in MapTutorialPages (PageBinder 7's close).
            // 19: another version's prescription/APrescriptionDetailsScreen; the program's profile/APrescriptionDetailsScreen adds all items itself.
            // 20: another version's prescription/APrescriptionDetailsScreen; the program's profile/APrescriptionDetailsScreen adds an item itself.
            // 21: another version's prescription/APrescriptionDetailsScreen; the program's profile/APrescriptionDetailsScreen navigates itself.
            // 22: QuantityPickerFragment's quantity choice; nothing opens the picker (README 2, Delivery); its body: git 683a173 ScreenActionListener.kt lines 277-287.
            // 23: prices in other regions; its body is in AProductDetailsScreen.onShowReceiptImagesClick.
            // 24: the analogs list; its body is in AProductDetailsScreen.onSeeMoreClick.
            // 25: the instruction; its body is in AProductDetailsScreen.onInstructionClick.
            // 26: a single picture; its body is in AProductDetailsScreen.openGallery.
            // 27: another version's review destination (SubmitReviewCoroutine.destination, openDestination exist nowhere); the program's AProductDetailsScreen opens reviews itself.
            // 28: the add-review tap; its body is in AProductDetailsScreen.onActionItemClick / onAddReviewClick.
            // else: similar products; its body is in AProductDetailsScreen.onSimilarProductsClick.
        }
    }
}
