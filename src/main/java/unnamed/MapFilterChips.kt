/*
 * Builds the adapter for the map's filter chip row from one presenter per chip item type. Each
 * presenter first styles its TextView through the shared chip helper, which sets the title, the
 * activated state and the tap action, and may then change the text. A tap either flips one flag in
 * the view model's current filter and passes the copy to applyFilter, or opens something else: the
 * price dialog, the partner sheet, the delivery step or the pharmacy list.
 */
package unnamed

import android.widget.TextView
import ru.talvira.api.model.ApiMapPartner
import ru.talvira.app.R
import ru.talvira.app.screens.pharmacies.AMapV2Screen
import ru.talvira.app.screens.pharmacies.MapFiltersState
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter.Companion.presenterOf
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter

/**
 * The map's filter chip row (AMapV2Screen's pharmacyListAdapter, fed by MapViewModel.markersFlow):
 * one presenter per chip the view model adds (the bodies of PharmacyItemBinder 1-6 on this version's
 * chip types). A chip shows its title, is activated while its filter is on, and a tap switches it.
 */
object MapFilterChips {

    fun adapter(screen: AMapV2Screen<*>): ListRecyclerViewAdapter<Any> {
        // The view model is read through this lambda at each tap, not captured once, so a tap
        // copies the filter that is current at that moment.
        val model = { screen.getMapViewModel() }
        return ListRecyclerViewAdapter(
            presenterOf<FavoritesFilter, MapTextRowBinding> { _, _, item ->
                root.chip(R.string.map_option_favorite, item.selected) {
                    // A selected chip sends favoritesOnly false and an unselected one sends true;
                    // copy keeps every other filter field.
                    model().applyFilter(model().filter.copy(favoritesOnly = !item.selected))
                }
            },
            presenterOf<PriceInfo2, MapTextRowBinding> { _, _, item ->
                root.chip(R.string.filter_type_price, item.rangeText != null) {
                    // This chip flips no flag itself. It is activated only while a range text
                    // exists, and the dialog receives the item's current price.
                    screen.openPriceFilter(MapScreen2.Map, item.price)
                }
                // With a range set, the range text replaces the generic price title.
                item.rangeText?.let { root.text = it.getText(root.context) }
            },
            presenterOf<MapFiltersState.Referral, MapTextRowBinding> { _, _, item ->
                root.chip(R.string.delivery_filter_referral, item.selected) {
                    // ReferralType is indexed by the state's ordinal, so the two enums must keep
                    // the same order. The value logged is the state after the tap: a selected chip
                    // logs Unset.
                    ServiceLocator.analytics().trackReferral(ReferralType.entries[item.state.ordinal], if (item.selected) ValueState.Unset else ValueState.Set)
                    model().applyFilter(model().filter.copy(discountPriceOnly = !item.selected))
                }
            },
            presenterOf<ResetFilterRequest, MapTextRowBinding> { _, _, item ->
                val on = !item.selected
                // Each filter type pairs a title with a deferred filter copy, which is built only
                // at tap time from the filter current then. Any kind not listed falls to the last
                // branch and sets aboveMinPriceOnly.
                val (title, filter) = when (item.kind) {
                    FilterType.FullCart -> R.string.pharmacy_selector_status_ok to { model().filter.copy(fullCartOnly = on) }
                    FilterType.Today -> R.string.filter_pickup_today to { model().filter.copy(pickupOnly = on) }
                    FilterType.OtherDay -> R.string.filter_pickup_tomorrow to { model().filter.copy(pickupTomorrowOnly = on) }
                    FilterType.WorkingNow -> R.string.filter_type_open_now to { model().filter.copy(workingNowOnly = on) }
                    FilterType.RoundTheClock -> R.string.filter_type_round_the_clock to { model().filter.copy(is24hourOnly = on) }
                    else -> R.string.map_filter_without_min_limit to { model().filter.copy(aboveMinPriceOnly = on) }
                }
                root.chip(title, item.selected) {
                    // DeliveryFilter is indexed by FilterType's ordinal, so the two enums must
                    // line up. on is the state the tap switches to.
                    ServiceLocator.analytics().trackDeliveryFilter(DeliveryFilter.entries[item.kind.ordinal], if (on) ValueState.Set else ValueState.Unset)
                    model().applyFilter(filter())
                }
            },
            // A chosen network is cleared by a tap; otherwise the tap opens the sheet of the networks on offer.
            presenterOf<PartnerInfo, MapTextRowBinding> { _, _, item ->
                root.chip(R.string.filter_type_partners, item.partnerId != null) {
                    if (item.partnerId != null) model().applyFilter(model().filter.copy(partnerId = null))
                    else openPartnerFilter(screen, item.partners)
                }
                // A chosen network's title replaces the generic partners title.
                item.partnerTitle?.let { root.text = it.getText(root.context) }
            },
            presenterOf<DeliveryRequest, MapTextRowBinding> { _, _, item ->
                root.chip(R.string.filter_delivery, false) {
                    // Logs the tap to the screen and to the tracker, then hands the item's params
                    // to the main view model's delivery step; this chip is never shown activated.
                    screen.logEvent("delivery tap")
                    ServiceLocator.analytics().trackPlacementAction(MapScreen2.Map, FilterEventExtras.DeliveryProposal)
                    screen.mainViewModel.openDeliveryStep(item.params)
                }
            },
            // The last chip: how many filters are on; a tap opens the pharmacy list.
            presenterOf<MapFilterInfo, MapTextRowBinding> { _, _, item ->
                root.chip(R.string.catalog_filter, item.activeCount > 0) { screen.openPharmacyList(MapScreen2.Map) }
                // Must follow chip(), which resets the text. For example, 2 active filters show
                // the title followed by " 2"; with none the title stays bare.
                if (item.activeCount > 0) root.append(" ${item.activeCount}")
            },
        )
    }

    private fun openPartnerFilter(screen: AMapV2Screen<*>, partners: List<ApiMapPartner>) {
        ServiceLocator.analytics().trackPlacementAction(MapScreen2.Map, FilterEventExtras.Partners)
        // The filter is read once here, and that same state is both logged as query pairs and
        // passed to the sheet.
        val filters = screen.getMapViewModel().filter
        screen.logEvent("partner filter tap", "source" to "map", *MapFilterHelpers.toQueryPairs(filters))
        val sheet = PartnersListMapFilterDialog()
        sheet.setScreenParams(MapScreen2.Map, partners, filters, screen.params)
        SheetPresenter.show(sheet, screen)
    }

    /**
     * Every presenter calls this first. The title reset means any text change must come after it,
     * and the click listener is replaced on each bind, so a recycled view keeps no earlier item's
     * action.
     */
    private fun TextView.chip(title: Int, selected: Boolean, onClick: () -> Unit) {
        setText(title)
        // The catalog's quick filter chip: outlined, filled while on
        setBackgroundResource(R.drawable.bg_fast_filter)
        isActivated = selected
        setOnClickListener { onClick() }
    }
}
