package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.time.Instant
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.api.model.ApiMapPartner
import ru.talvira.api.model.ApiMapStatistics
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetDialog
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.PrescriptionItem
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.catalog.ACatalogItemScreen
import ru.talvira.app.screens.kit.AKitScreen
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.screens.pharmacies.AMapV2Screen
import ru.talvira.app.screens.prescription.APrescriptionDetailsScreen
import ru.talvira.app.screens.product.AProductDetailsScreen

/**
 * Shared click listener: [action] selects the handler, [owner] and [payload] are its arguments.
 */
class ScreenActionListener(
    val action: Int,
    val owner: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Always selects action 14; the screen argument is not stored, only owner and payload are
     * passed on.
     */
    constructor(screen: AMapV2Screen, owner: FilterResetItem, payload: () -> Unit) : this(14, owner, payload)

    /**
     * Each branch casts owner and payload to the types its action expects, so a mismatched pair
     * throws ClassCastException only when the view is tapped.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val screen = owner as ACatalogItemScreen
                val searchView = payload as EditText
                screen.trackEvent("search tap")
                val eventContext = screen.eventContext
                // Null text gives a null query and Search opens without one; non-null text is
                // normalized first.
                val query = searchView.text?.toString()?.let { AppUtils.normalizeQuery(it) }
                screen.navigateTo(TargetScreen.Search(eventContext, query), null)
            }

            1 -> {
                val screen = owner as AKitScreen
                // Unchecked cast: the element type is not verified here, only when elements are
                // read.
                val productsId = payload as List<Long>
                val cartManager = screen.cartManager()
                val addContext = CartAddContext(screen.screenParams, AddSource.Listing, null)
                val task = AddProductsTask(cartManager, productsId, addContext, null)
                // The task is launched in the cart manager's scope rather than through the screen.
                TaskLauncher.launch(cartManager.scope(), task)
            }

            2 -> {
                val screen = owner as AKitScreen
                val text = payload as Text
                screen.trackEvent("share")
                val activity = screen.activity
                // Sharing needs an activity; with none, the tap is still tracked but nothing is
                // shared.
                if (activity != null) {
                    val context = v.context
                    AppUtils.shareText(activity, text.getText(context).toString())
                }
            }

            3 -> {
                val screen = owner as AMapScreen
                val changes = payload as Map<*, *>
                screen.trackFilterChanges("filters", changes.values)
            }

            4 -> {
                val screen = owner as AMapScreen
                val p = payload as ApiPharmacy
                // The event reads the pharmacy fields before the selection is cleared below.
                screen.trackEvent(
                    "close pin",
                    "pharmacy_id" to p.id,
                    "network_id" to p.pharmacyNetworkId,
                    "favorite_pharmacy" to p.isFavorite
                )
                // Pharmacy, pin and the selectedPin field are all reset, so no part of the
                // selection is left behind.
                screen.selectPharmacy(null)
                screen.selectPin(null)
                screen.selectedPin = null
            }

            5 -> {
                val screen = owner as AMapScreen
                val p = payload as ApiMapPartner
                val navigator = screen.navigator()
                val params = screen.screenParams
                val ratingInfo = PartnerRatingInfo(p.partnerId, p.title, p.icon, p.rating)
                val dialog = TargetDialog.RatingPartner(params, ratingInfo)
                navigator.dialogEvents.push(dialog)
            }

            6 -> {
                val screen = owner as AMapScreen
                val stat = payload as ApiMapStatistics
                val city = (App.preferences as AppPreferences).currentCity()
                screen.trackEvent("best price tap", "region" to city?.title)
                val analytics = App.analytics
                analytics.launch(AnalyticsTask(analytics, null, 1))
                // The list is hidden before the filters change and the map refreshes.
                screen.setListVisible(false)
                // A new ApiMapFilters object replaces the current one, so only minPrice from the
                // statistics is carried over.
                screen.mapFilters = ApiMapFilters(minPrice = stat.minPrice)
                screen.refreshMap(true)
            }

            7 -> {
                val screen = owner as AMapScreen
                val binding = payload as MapScreenBinding
                screen.trackEvent("close toast valid prices")
                binding.validPricesToast.visibility = View.GONE
                val preferences = App.preferences as AppPreferences
                // Records the moment the toast was closed, taken from the system clock.
                preferences.validPricesToastClosedAt = Instant.now()
            }

            8 -> {
                val section = owner as FilterElement2
                val screen = payload as AMapScreen
                // The map refreshes only when the handler returns false.
                if (!section.handler("map")) {
                    screen.refreshMap(false)
                }
            }

            9 -> {
                val currentRegionView = owner as TextView
                val screen = payload as AMapScreen
                // The region view is hidden before the section opens.
                currentRegionView.visibility = View.GONE
                screen.openSection("Notification")
            }

            10 -> {
                val section = owner as ItemSource2
                val screen = payload as AMapScreen
                section.callback("map")
                if (!true) {
                    screen.refreshMap(false)
                }
            }

            11 -> {
                val screen = owner as AMapV2Screen
                val p = payload as PharmacyOffers
                screen.trackEvent("close pin", "pharmacy_id" to p.pharmacyId, "favorite_pharmacy" to p.favorite)
                // The selection is cleared in the view model before the card closes.
                screen.viewModel().clearSelection()
                screen.closePharmacyCard()
            }

            12 -> {
                val screen = owner as AMapV2Screen
                val request = payload as PriceInfo2
                screen.openPriceDetails(FilterEventData.Map, request.details)
            }

            13 -> {
                val screen = owner as AMapV2Screen
                val request = payload as FilterResetRequest
                val analytics = App.analytics
                // The reset is tracked before the filters are applied.
                analytics.trackFiltersReset(request.source, FilterMode.Reset)
                val viewModel = screen.viewModel()
                val filters = viewModel.currentFilters()
                // copy(null) sets only its first parameter to null and keeps the other filter
                // values.
                viewModel.applyFilters(filters.copy(null))
            }

            14 -> {
                val resetItem = owner as FilterResetItem
                val listener = payload as () -> Unit
                val analytics = App.analytics
                // The reset is tracked before the caller's listener runs.
                analytics.trackFilterReset(resetItem.filter, FilterMode.Reset)
                listener.invoke()
            }

            15 -> {
                val screen = owner as AMapV2Screen
                val request = payload as DeliveryRequest
                screen.trackEvent("delivery tap")
                App.analytics.trackClick(FilterEventData.Map, AnalyticsButton.DeliveryProposal)
                val sheet = DeliveryBottomSheet()
                val params = screen.screenParams
                val deliveryParams = request.params
                val comment = request.comment
                // All sheet fields are assigned before DialogUtils.show.
                sheet.screenParams = params
                sheet.deliveryParams = deliveryParams
                sheet.comment = comment
                DialogUtils.show(sheet, screen)
            }

            16 -> {
                val screen = owner as AMapV2Screen
                val p = payload as PartnerInfo
                val analytics = App.analytics
                val eventData = FilterEventData.Map
                analytics.trackClick(eventData, AnalyticsButton.Partners)
                val partners = p.partners
                val filters = screen.viewModel().currentFilters()
                // The spread appends the current filter pairs after the "source" pair in the same
                // event.
                screen.trackEvent("partner filter tap", "source" to "map", *MapFilterAnalytics.toPairs(filters))
                val sheet = PartnerFilterSheet()
                sheet.setup(eventData, partners, filters, screen.screenParams)
                DialogUtils.show(sheet, screen)
            }

            17 -> {
                val screen = owner as AMapV2Screen
                val or = payload as NotificationPoster
                val analytics = App.analytics
                analytics.launch(AnalyticsTask(analytics, null, 4))
                val content = or.content
                val sheet = MapNotificationSheet()
                sheet.screenParams = screen.screenParams
                // Content is pushed into initialContent before the sheet is shown.
                sheet.initialContent.push(content)
                DialogUtils.show(sheet, screen)
            }

            18 -> {
                val screen = owner as AMapV2Screen
                val params = payload as Page1Params
                screen.trackEvent("close hint", "screen_number" to "1")
                params.onClose()
            }

            19 -> {
                val screen = owner as APrescriptionDetailsScreen
                val request = payload as PrescriptionListRequest
                screen.trackEvent("add all")
                val cartManager = screen.cartManager()
                // cartContext is read when the tap happens, not when the listener is created.
                val addContext = screen.cartContext.value
                val products = request.products
                val task = AddProductsTask(cartManager, products, addContext, null)
                TaskLauncher.launch(cartManager.scope(), task)
            }

            20 -> {
                val screen = owner as APrescriptionDetailsScreen
                val p = payload as PrescriptionItem
                screen.cartActions.value.addProduct(screen.cartContext.value, p)
            }

            21 -> {
                val screen = owner as APrescriptionDetailsScreen
                val target = payload as TargetScreen
                screen.navigateTo(target, null)
            }

            22 -> {
                val screen = owner as QuantityPickerFragment
                val quantity = payload as QuantityOption
                val tracker = App.eventTracker
                val params = screen.pickerArgs().screenParams
                tracker.track(params, "change product quantity", "count" to quantity.count)
                // The chosen count is tracked and passed to the screen before the picker dismisses
                // itself.
                screen.onQuantitySelected(quantity.count)
                screen.dismiss()
            }

            23 -> {
                val screen = owner as AProductDetailsScreen
                val section = payload as ProductSection
                screen.trackEvent("prices in other regions tap", "source" to "product", "price" to "not available")
                val sheet = RegionPricesSheet()
                sheet.regionPrices = section.regionPrices
                val city = App.eventTracker.preferences.currentCity()
                // Extends the sheet's existing eventContext; region is null when there is no
                // current city.
                sheet.eventContext = sheet.eventContext.with("source" to "product screen", "region" to city?.title)
                DialogUtils.show(sheet, screen)
            }

            24 -> {
                val screen = owner as AProductDetailsScreen
                val req = payload as SeeMoreItem
                screen.trackEvent("view analogs", "product_id" to req.productId)
                val navigator = screen.navigator()
                val target = TargetScreen.AnalogsProductList(screen.eventContext, req.productId, req.title)
                navigator.navigate(target, null)
            }

            25 -> {
                val screen = owner as AProductDetailsScreen
                val args = payload as Instruction
                val navigator = screen.navigator()
                val target = TargetScreen.ProductInstruction(screen.eventContext, args.product, args.fields)
                navigator.navigate(target, null)
            }

            26 -> {
                val screen = owner as AProductDetailsScreen
                val p = payload as SingleImageGallery
                screen.trackEvent("picture tap")
                val images = ListHelper.wrap(p.image)
                // Opens a gallery holding the single wrapped image, starting at index 0.
                screen.navigateTo(TargetScreen.ProductGallery(images, 0), null)
            }

            27 -> {
                val screen = owner as AProductDetailsScreen
                val p = payload as SubmitReviewCoroutine
                screen.navigator().openDestination(p.destination)
            }

            28 -> {
                val screen = owner as AProductDetailsScreen
                val p = payload as ReviewRequest
                val target = p.target
                screen.trackEvent("add product review tap")
                screen.navigateTo(target, null)
            }

            else -> {
                val screen = owner as AProductDetailsScreen
                val section = payload as SimilarProductsSection
                screen.trackEvent("view analogs", "product_id" to section.productId, "button" to "more")
                val navigator = screen.navigator()
                val target = TargetScreen.AnalogsProductList(screen.eventContext, section.productId, section.title)
                navigator.navigate(target, null)
            }
        }
    }
}
