/*
 * Handles clicks for the map screen's filter dialog, partner choice, favorite heart, sheet launch
 * and a filter-mode sheet, with kind choosing the action. The four untyped slots are cast back per
 * kind, so whoever builds the listener must fill them in the order that kind's branch casts them;
 * the secondary constructors do this for kinds 2 and 1. Most branches log analytics first and then
 * change filters or state on the screen before applying or reloading.
 */
package unnamed

import android.location.Location
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import kotlin.Pair

import ru.talvira.api.model.ApiMapExtendedPickupPrice
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.api.model.ApiMapPartner
import ru.talvira.api.model.ApiMapStatistics
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * Click listener shared by several screens; [kind] selects the action and
 * how the stored values are interpreted.
 */
class FilterClickListener(
    @JvmField val fragment: Fragment,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * Reorders its arguments into the slots kind 2 reads: screen as fragment, then pharmacy,
     * pickupPrice, heartFrame and errorHandler.
     */
    constructor(
        pharmacy: ApiPharmacy,
        pickupPrice: ApiMapExtendedPickupPrice?,
        screen: AMapScreen,
        heartFrame: ImageView,
        errorHandler: ErrorHandler
    ) : this(screen, pharmacy, pickupPrice, heartFrame, errorHandler, 2)

    /**
     * Puts screenSettings in the second slot and reset in the third, matching the casts in the
     * kind 1 branch.
     */
    constructor(
        resetAll: TextView,
        screen: AMapScreen,
        reset: FiltersFactory,
        screenSettings: FiltersDialogBinding,
        analytics: DialogHandle
    ) : this(screen, resetAll, screenSettings, reset, analytics, 1)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val screen = fragment as AMapScreen
                val statistics = first as ApiMapStatistics
                val screenSettings = second as FiltersDialogBinding
                val reset = third as FiltersFactory
                val analytics = fourth as DialogHandle
                screen.logEvent("min price tap", Pair("source", "filters"))
                val tracker = ServiceLocator.getAnalytics()
                tracker.enqueue(ScreenShownTask(tracker, AnalyticsScreen.FiltersDialog, null, 0))
                val maxPrice: Int? = screen.mapFilters.maxPrice
                val minPrice = statistics.minPrice
                // Resets the slider to its lowest value unless the chosen max price already equals
                // the statistics' min price. For example, maxPrice 150 against minPrice 150 does
                // nothing, while a null maxPrice, or 200 against 150, collapses the range to
                // valueFrom..valueFrom and reapplies the filters built by reset.
                if (maxPrice == null || maxPrice != minPrice) {
                    val valueFrom = screenSettings.priceSlider.valueFrom
                    screenSettings.priceSlider.value = valueFrom
                    AMapScreen.updatePriceRange(screenSettings, valueFrom, valueFrom)
                    AMapScreen.applyFilters(screen, screenSettings, analytics, reset.invoke() as ApiMapFilters)
                }
            }
            1 -> {
                val resetAll = first as TextView
                val screen = fragment as AMapScreen
                val reset = third as FiltersFactory
                val screenSettings = second as FiltersDialogBinding
                val analytics = fourth as DialogHandle
                // The old activation state decides everything. A button that was active becomes
                // inactive, is tracked as Unset and gets the plain title; an inactive one becomes
                // active, is tracked as Set and gets the selected title.
                val isActivated = resetAll.isActivated
                resetAll.isActivated = !isActivated
                val state = if (isActivated) OptionState.Unset else OptionState.Set
                ServiceLocator.getAnalytics().trackFilterOption(AnalyticsScreen.FiltersDialog, FilterOption.FullCart, state)
                val text: Spanned = if (isActivated) {
                    screen.cachedOptionTitleFavorite
                } else {
                    screen.cachedOptionTitleFavoriteSelected
                }
                resetAll.text = text
                AMapScreen.applyFilters(screen, screenSettings, analytics, reset.invoke() as ApiMapFilters)
            }
            2 -> {
                val pharmacy = first as ApiPharmacy
                val pickupPrice = second as ApiMapExtendedPickupPrice?
                val screen = fragment as AMapScreen
                val heartFrame = third as ImageView
                val errorHandler = fourth as ErrorHandler
                val id = pharmacy.id
                val favoriteItem = PharmacyMappers.toFavoriteItem(pharmacy)
                // Asks for the opposite of the pharmacy's current favorite flag and passes whether
                // pickupPrice is null; the heart view and error handler go to the result handler.
                AppScreen.toggleFavorite(
                    screen,
                    id,
                    favoriteItem,
                    !pharmacy.isFavorite,
                    FavoriteCallback(2),
                    pickupPrice == null,
                    FavoriteResultHandler(heartFrame, errorHandler, pharmacy, 1),
                    48
                )
            }
            3 -> {
                val screen = fragment as AMapScreen
                val reason = first as String
                val partner = second as ApiMapPartner
                val filters = third as AnalyticsScreen
                val analytics = fourth as DialogHandle
                val title = partner.title
                screen.logEvent(
                    "choose network",
                    Pair("source", reason),
                    Pair("network_name", title),
                    *AMapScreen.analyticsParams(screen.mapFilters)
                )
                val tracker = ServiceLocator.getAnalytics()
                val partnerId = partner.partnerId
                tracker.enqueue(PartnerChosenTask(tracker, filters, partnerId, null, 2))
                // A partnerId of -1 is stored as null in the filters. The analytics parameters
                // logged above were read from the filters before this change.
                screen.mapFilters = screen.mapFilters.copy(
                    partnerId = if (partner.partnerId != -1L) partner.partnerId else null
                )
                // Filters are replaced before the reload so the map loads with the chosen partner,
                // and the dialog is closed only after that.
                screen.reloadMap(false)
                analytics.dismiss()
            }
            4 -> {
                val screen = fragment as AMapScreen
                val innerSheetSettings = first as SheetSettings
                val userLocation = second as Location
                val clickedView = third as TextView
                val onBackCallback = fourth as BackCallback
                // Opens the sheet with the inner settings' sheet cast to SheetKind; the result
                // handler receives the location, screen, settings, clicked view and back callback.
                SheetLauncher.show(
                    screen,
                    SheetKind.defaultKind,
                    innerSheetSettings.sheet as SheetKind,
                    SheetResultHandler(userLocation, screen, innerSheetSettings, clickedView, onBackCallback, 0)
                )
            }
            // 5 (chat: a pressed bot button) -> now pressBotButton in unnamed/ChatMessagesAdapter.kt, the bot row's click
            else -> {
                // Any kind other than 0 to 4 runs this branch. It drops the current selection and
                // pending mode, unchecks the current mode, tracks a Reset and delivers the result
                // built from the clear and apply actions.
                val sheet = fragment as FilterModeSheet
                val currentMode = first as FilterMode
                val analyticsId = second as FilterOption
                val clearAction = third as ClearAction
                val applyAction = fourth as ApplyAction
                sheet.dismissSelection()
                sheet.pendingMode = null
                FilterModeSheet.setModeChecked(currentMode, false)
                ServiceLocator.getAnalytics().trackFilterOption(AnalyticsScreen.FiltersDialog, analyticsId, OptionState.Reset)
                FragmentResults.deliver(sheet, sheet.buildResult(clearAction, applyAction))
            }
        }
    }
}
