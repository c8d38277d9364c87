/*
 * Handles clicks on the map screen's controls. One listener instance is made per control, and the
 * action number fixed at construction picks the branch. Every branch runs with the screen as
 * receiver, so the binding, view model, map, analytics and navigation all come from it. Filter
 * branches log an analytics event and then give the view model a copied filter with one field
 * cleared. Zoom branches send a CameraMoveAction into the view model's command channel. Any action
 * other than 0–13 measures the current layout and opens the map onboarding tutorial.
 */
package unnamed

import android.view.View
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.MainUI
import ru.talvira.app.databinding.OnboardingMapTutorialBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.pharmacies.AMapV2Screen
import ru.talvira.app.utils.dp

// Click handler for the map screen controls; action selects which control was clicked
class MapScreenClickListener(
    val screen: AMapV2Screen<*>,
    val action: Int
) : View.OnClickListener {

    /**
     * Using with(screen) makes the screen's members resolve directly inside each branch; the
     * result is always Unit.
     */
    override fun onClick(v: View): Unit = with(screen) {
        when (action) {
            // The keyboard is shown only when the search input actually accepts focus.
            0 -> with(binding.searchInput) {
                if (requestFocus()) {
                    showKeyboard(this)
                }
            }
            // Hides the sheet and progress before clearing the selected address, passing true to
            // clearSelectedAddress; the analytics call runs as a launched task, not inline.
            1 -> {
                logEvent("address reset")
                val tracker = ServiceLocator.analytics()
                tracker.launchTask { tracker.trackAddressReset() }
                hideBottomSheet()
                setProgressVisible(false)
                getMapViewModel().clearSelectedAddress(true)
            }
            2 -> {
                logEvent("reset filters", "source" to "map")
                ServiceLocator.analytics().trackPlacementView(MapScreen2.Map)
                hideBottomSheet()
                // A default-constructed ApiMapFilters replaces the whole filter, unlike the
                // single-field resets further down.
                getMapViewModel().applyFilter(ApiMapFilters())
            }
            3 -> goBack()
            4 -> openPharmacyList(MapScreen2.Map)
            5 -> {
                ServiceLocator.analytics().trackLocationPick(MapScreen2.Map)
                navigateTo(TargetScreen.MapSelectLocation(), null)
            }
            6 -> {
                // Rebuilds the button list with false, then replays the last visible region at the
                // current zoom; nothing is replayed if no region has been recorded yet.
                getMapViewModel().buttonsFlow.value = getMapViewModel().buildMapButtons(false)
                getMapViewModel().lastVisibleRegion?.let {
                    getMapViewModel().onVisibleRegionChanged(it, getMapViewModel().mapZoom, false, true)
                }
            }
            7 -> {
                ServiceLocator.analytics().trackOffer(MapScreen2.Map, FilterSelection.Price, ValueState.Reset)
                // The price reset clears both bounds of the price range; every other filter is kept
                // through copy.
                getMapViewModel().applyFilter(getMapViewModel().filter.copy(minPrice = null, maxPrice = null))
            }
            8 -> {
                // FilterClickTracker 1: the "detectLocation" icon click of the map.
                val tracker = ServiceLocator.analytics()
                tracker.runInScope {
                    AnalyticsTracker.createAnalyticsEvent(tracker, type = "click", category = MapScreen2.Map.path, action = "icon", label = "detectLocation")
                }
                // Location detection starts only after the click event has been handed to the
                // tracker's scope.
                detectLocation("detect location")
            }
            9 -> {
                ServiceLocator.analytics().trackOffer(MapScreen2.Map, FilterSelection.Partners, ValueState.Reset)
                // Only partnerId is cleared; every other filter value carries over through copy.
                getMapViewModel().applyFilter(getMapViewModel().filter.copy(partnerId = null))
            }
            10 -> {
                logEvent("zoom in")
                // The view model carries the zoom out on the attached map.
                getMapViewModel().commands.send(CameraMoveAction(ZoomRequest(MapAnimation.Normal, getMap().cameraPosition.target, 1f)))
            }
            11 -> {
                ServiceLocator.analytics().trackOffer(MapScreen2.Map, FilterSelection.Favorites, ValueState.Reset)
                // Only favoritesOnly is cleared, leaving the rest of the filter unchanged.
                getMapViewModel().applyFilter(getMapViewModel().filter.copy(favoritesOnly = null))
            }
            12 -> {
                logEvent("zoom out")
                // Same request as zoom in, with a delta of -1 around the current camera target.
                getMapViewModel().commands.send(CameraMoveAction(ZoomRequest(MapAnimation.Normal, getMap().cameraPosition.target, -1f)))
            }
            13 -> {
                // The compass: every camera command turns the map back to north.
                getMapViewModel().commands.send(CameraMoveAction(ZoomRequest(MapAnimation.Normal, getMap().cameraPosition.target, 0f)))
            }
            else -> { // onboarding hint over the map
                logEvent("hint click")
                val tracker = ServiceLocator.analytics()
                tracker.launchTask { tracker.trackMapHintClick() }
                val target = binding

                val root = target.rootLayout
                // cartHeight is the gap between the promo block's bottom and the card icon's top;
                // for example, a promo at y 100 with height 50 ends at 150, so a card icon at 400
                // gives 250.
                val promoTopY = root.getOffsetInGroup(target.promoLayout).y
                val promoTopY2 = promoTopY + target.promoLayout.height
                val cartTopY = root.getOffsetInGroup(target.cardIcon).y
                val cartHeight = cartTopY - promoTopY2

                // The index is -1 when the adapter holds no PriceInfo2; the x lookup below then
                // falls back to 60dp, and it also falls back when that row has no bound view
                // holder.
                var priceIndex = getPharmacyListAdapter().data.indexOfFirst { item -> item is PriceInfo2 }

                // horizontal position of the price item, or a default offset when it is not laid out
                val priceItem =
                    (if (priceIndex != -1) target.resultsList.findViewHolderForAdapterPosition(priceIndex)
                        ?.itemView
                        ?.let { view -> root.getOffsetInGroup(view).x.takeIf { it >= 0 } }
                    else null)
                        ?: 60.dp

                // The price comes from the first PriceInfo2 and is null when the list has none.
                val price = getPharmacyListAdapter().data.filterIsInstance<PriceInfo2>().firstOrNull()?.price

                // footerTopY is measured up from the root's bottom edge. For example, root height
                // 2000, paddings 36 and footer y 1800 give 164; with a footer height of 100,
                // cardContentBottom is 64. closedFooterTop adds 48dp, and minCardTop adds a
                // further 24dp. These values go to PharmacyPagerBinder, and nothing is shown when
                // the activity is not a MainUI.
                val paddings = target.contentLayout.paddingBottom - 12.dp
                val footerTopY = root.height - paddings - root.getOffsetInGroup(target.footerLayout).y
                val cardContentBottom = footerTopY - target.footerLayout.height
                val closedFooterTop = footerTopY + 48.dp
                val minCardTop = closedFooterTop + 24.dp

                (activity as MainUI?)
                    ?.showOnboarding(
                        OnboardingMapTutorialBinding::class.java,
                        { }, // nothing more to do on close
                        PharmacyPagerBinder(
                            minCardTop,
                            price,
                            priceItem,
                            cartHeight,
                            cardContentBottom,
                            this,
                            closedFooterTop
                        )
                    )
            }
        }
    }
}
