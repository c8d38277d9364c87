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
            // 3: AMapScreen's filter change report; AMapScreen does not compile yet: the map owner takes git 683a173 ScreenActionListener.kt lines 80-84 into it.
            // 4: AMapScreen's pin close; AMapScreen does not compile yet: the map owner takes git 683a173 ScreenActionListener.kt lines 86-101 into it.
            5 -> {
                val screen = owner as AMapScreen
                val p = payload as ApiMapPartner
                val navigator = screen.router
                val params = screen.params
                val ratingInfo = RatingPartnerData(p.partnerId, p.title, p.icon, p.rating)
                val dialog = TargetDialog.RatingPartner(params, ratingInfo)
                navigator.navigateTo(dialog)
            }

            // 6: AMapScreen's best-price tap (PharmacyMarkerBinder); AMapScreen does not compile yet: the map owner takes git 683a173 ScreenActionListener.kt lines 113-126 into it.
            // 7: AMapScreen's valid-prices toast close; AMapScreen does not compile yet: the map owner takes git 683a173 ScreenActionListener.kt lines 128-136 into it.
            // 8: AMapScreen's filter section tap (FilterElement2.handler); AMapScreen does not compile yet: the map owner takes git 683a173 ScreenActionListener.kt lines 138-145 into it.
            // 9: AMapScreen's notification section (openSection exists nowhere); the map owner takes git 683a173 ScreenActionListener.kt lines 147-153 if AMapScreen needs it.
            // 10: AMapScreen's section callback (ItemSource2); the map owner takes git 683a173 ScreenActionListener.kt lines 155-162 if AMapScreen needs it.
            // 11: AMapV2Screen's pin close; AMapV2Screen does not compile yet: the map owner takes git 683a173 ScreenActionListener.kt lines 164-171 into it.
            // 12: AMapV2Screen's price details (PharmacyItemBinder); the map owner takes git 683a173 ScreenActionListener.kt lines 173-177 into AMapV2Screen.
            // 13: AMapV2Screen's filter reset (PharmacyItemBinder); the map owner takes git 683a173 ScreenActionListener.kt lines 179-190 into AMapV2Screen.
            // 14: AMapV2Screen's filter chip reset (PharmacyItemBinder; its constructor with FilterResetItem, which exists nowhere, dropped); the map owner takes git 683a173 ScreenActionListener.kt lines 32-36 and 192-199.
            // 15: AMapV2Screen's delivery proposal (PharmacyItemBinder); the map owner takes git 683a173 ScreenActionListener.kt lines 201-215 into AMapV2Screen.
            // 16: AMapV2Screen's partner filter sheet (PharmacyItemBinder): MapFilterChips.openPartnerFilter opens PartnersListMapFilterDialog (PartnerFilterSheet here).
            // 17: AMapV2Screen's notification sheet (PharmacyItemBinder); the map owner takes git 683a173 ScreenActionListener.kt lines 233-244 into AMapV2Screen.
            // 18: AMapV2Screen's hint close (PharmacyItemBinder); the map owner takes git 683a173 ScreenActionListener.kt lines 246-251 into AMapV2Screen.
            // 19: another version's prescription/APrescriptionDetailsScreen; the program's profile/APrescriptionDetailsScreen adds all items itself.
            // 20: another version's prescription/APrescriptionDetailsScreen; the program's profile/APrescriptionDetailsScreen adds an item itself.
            // 21: another version's prescription/APrescriptionDetailsScreen; the program's profile/APrescriptionDetailsScreen navigates itself.
            // 22: QuantityPickerFragment's quantity choice; the fragment does not compile yet (no owner): its owner takes git 683a173 ScreenActionListener.kt lines 277-287 into it.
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
