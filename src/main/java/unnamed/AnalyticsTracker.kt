/*
 * Turns app events into ApiAnalyticsEvent records and sends them without blocking the caller. Each
 * track method launches a coroutine in the injected scope through runInScope or launchTask. Inside
 * it, a companion builder calls createAnalyticsEvent, which merges the given event fields with
 * app-wide state from appState (UTM data, ids, profile, cart context, experiments) and with the
 * current and previous screen. Those two screen fields are shared mutable state: trackScreenView
 * is their only writer, under the write side of screenLock, and createAnalyticsEvent reads them
 * under the read side. Events are built inside the launched task, so they capture the state at the
 * time the task runs, not the time of the call.
 */
package unnamed

import android.Manifest
import android.content.Context
import com.google.gson.Gson
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiAnalyticsEvent
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.Call
import ru.talvira.app.App
import ru.talvira.app.analytic.Analytic
import ru.talvira.app.analytic.AnalyticRPC as AnalyticsSink
import ru.talvira.app.dialog.announce.AnnounceId
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.ApiSearchEventType as ActivityId
import ru.talvira.app.model.storable.TestConfig
import ru.talvira.app.storage.AppContext as AppComponent
import ru.talvira.app.utils.EventActionParams
import ru.talvira.app.utils.ScreenParams
import ru.talvira.app.utils.permission.isLocationPermissionsGranted
import ru.talvira.app.utils.permission.isPermissionGranted
import unnamed.AccountSource as LabelError
import unnamed.AuthSection as EventAction
import unnamed.Destination as Delivery
import unnamed.FilterEventExtras as PlacementAction
import unnamed.FilterSelection as Offer
import unnamed.MapScreen2 as Placement
import unnamed.ProductEventData as CartItem2
import unnamed.ResendAction as EventLabel
import unnamed.ValueState as OfferEvent

/**
 * The backend event tracker: each track call builds an [ApiAnalyticsEvent] in [scope] and sends it
 * through [analyticsSink] (analytics.TrackAnalyticsEvent on the stats endpoint).
 */
class AnalyticsTracker(scope: TaskScope, analyticsSink: AnalyticsSink, appState: AppComponent) {

    val scope: TaskScope = scope
    val analyticsSink: AnalyticsSink = analyticsSink
    val appState: AppComponent = appState

    /**
     * Last screen reported through trackScreenView, or null before the first one. It is written
     * only under the write lock of screenLock and read under its read lock.
     */
    var currentScreen: ScreenParams? = null
    /**
     * The screen that was current before currentScreen last changed. It stays null until a second
     * distinct screen has been tracked.
     */
    var previousScreen: ScreenParams? = null

    /**
     * Lets several builders read both screen fields at once while keeping the pair consistent
     * during the update in trackScreenView.
     */
    val screenLock = ReentrantReadWriteLock()

    companion object {

        // A single Gson instance shared by every tracker, used for the JSON strings placed in
        // value fields. It is created on first use.
        val gson by lazy { Gson() }

        // Central builder behind every event. Callers may leave any field null; the builder fills
        // in app-wide fields itself. It only reads the screen state and never changes it, so an
        // event that carries a new screen does not move currentScreen.
        fun createAnalyticsEvent(tracker: AnalyticsTracker, params: EventActionParams? = null, type: String? = null, category: String? = null,
            action: String? = null, label: String? = null, value: String? = null, productId: String? = null, searchSource: String? = null, content: String? = null): ApiAnalyticsEvent {
            val appState = tracker.appState
            val utmData = appState.utmData
            val testExperiments = appState.testConfig.experiments()

            var cur: Screen?; var prev: Screen?

            tracker.screenLock.read {
                // Both screens are copied inside the read lock so that a concurrent
                // trackScreenView cannot pair a new current screen with a stale previous one.
                cur = tracker.currentScreen?.screen
                prev = tracker.previousScreen?.screen
                // Экран из параметров, отличный от текущего, становится текущим,
                // а текущий сохраняем прошлым
                val newScreen = ((params as? ScreenParams)?.screen)
                // The screen from params is used only when it differs from the stored one.
                // Example: stored current A, params screen B gives cur B and prev A for this event
                // alone. If params is not ScreenParams, or carries A again, the stored pair is
                // sent unchanged.
                if (newScreen != null && newScreen != cur) {
                    prev = cur
                    cur = newScreen
                }
            }

            val utmSource = utmData.utmSource
            val utmMedium = utmData.utmMedium
            val utmCampaign = utmData.utmCampaign
            val utmTerm = utmData.utmTerm
            val utmContent = utmData.utmContent
            val utmId = utmData.utmId
            val installUuid = appState.installUUID
            // A missing token becomes an empty string rather than null, and surrounding blanks are
            // trimmed. Only appsflyerId skips the trimming.
            val advertisingId = (appState.appTokens?.googleAdvertisingID ?: "").sanitizeId()
            val deviceId = (appState.appTokens?.appMetricaDeviceId ?: "").sanitizeId()
            val userId = appState.geoObjectId
            val cartVersion = appState.cityId
            // Without a user profile the event carries 0 rather than null.
            val profileId = appState.userProfile?.id ?: 0L
            val appsflyerId = appState.appTokens?.appsflyerId ?: ""
            // One favorite pharmacy gives "favorite_pharmacy"; any other count, including 0 or 3,
            // gives "favorite_pharmacies". A partner search gives "partner", and every other state
            // sends null.
            val cartContext = appState.cartContext.let { state -> when (state) {
                is CartContextState.FavoritesSearch -> {
                    if (state.favoritePharmaciesAmount == 1) "favorite_pharmacy" else "favorite_pharmacies"
                }
                is CartContextState.PartnerSearch -> "partner"
                else -> null
            }
            }
            val blockedOrdersStatus = appState.userProfile?.blockedOrdersStatus
            val hasOrders = appState.lastStatus?.hasOrders
            // The two lists run in the same order. An experiment named exp with value b adds exp
            // to features and "exp-b" to testVariables.
            val features = testExperiments.map { it.name }
            val testVariables = testExperiments.map { "${it.name}-${it.value}" }

            // The constructor is called positionally, so every argument, including the fixed
            // nulls, must stay in the order of its parameters; moving one line shifts every field
            // after it. The screen slots get only the labels of cur and prev.
            return ApiAnalyticsEvent(
                type,
                category,
                action,
                label,
                cur?.label,
                prev?.label,
                null,
                null,
                utmSource,
                utmMedium,
                utmCampaign,
                utmTerm,
                utmContent,
                utmId,
                installUuid,
                null,
                advertisingId,
                profileId,
                hasOrders,
                cartContext,
                blockedOrdersStatus,
                userId,
                cartVersion,
                features,
                testVariables,
                null,
                null,
                null,
                deviceId,
                appsflyerId,
                null,
                value,
                productId,
                searchSource,
                null,
                content
            )
        }

        // Typed values are unwrapped through their value property, and a null argument stays null.
        // items ends up in the content slot.
        fun buildEventWithDefaults(
            tracker: AnalyticsTracker,
            params: EventActionParams,
            category: EventType? = null,
            action: ActionType? = null,
            label: DeliveryLabel? = null,
            value: String? = null,
            productId: String? = null,
            searchSource: String? = null,
            items: String? = null
        ) = createAnalyticsEvent(
            tracker = tracker,
            params = params,
            type = category?.value,
            category = label?.value,
            action = action?.value,
            label = value,
            value = productId,
            productId = searchSource,
            content = items
        )

        // Label is the outcome string passed in (for example "orderFailed" or "orderCreated").
        // Value is the JSON array of items, and searchSource becomes "fast" when isFreeDelivery is
        // true, otherwise "cart". No type is set.
        fun buildCheckoutEvent(
            tracker: AnalyticsTracker,
            locationData: EventActionParams,
            value: String?,
            productId: String?,
            isFreeDelivery: Boolean,
            items: Array<out Analytic.ProductInCart>
        ) = createAnalyticsEvent(
            tracker = tracker,
            params = locationData,
            category = "checkout",
            label = value,
            value = gson.toJson(items),
            productId = productId,
            searchSource = if (isFreeDelivery) "fast" else "cart"
        )

        // No params are passed, so the event takes the stored screen pair. Example: isFavorite
        // true and itemId 15 give label "addToFavorite" and value "15".
        fun buildFavoriteEvent(tracker: AnalyticsTracker, itemLoc: ReactionType, context: CartItem2, itemId: Long, isFavorite: Boolean) =
            createAnalyticsEvent(
                tracker = tracker,
                type = "click",
                category = context.eventCategory.apiName,
                action = itemLoc.value,
                label = if (isFavorite) "addToFavorite" else "removeFromFavorite",
                value = itemId.toString(),
                productId = context.productContext
            )

        // The screen comes from the context's screenParams, and the product list is serialized to
        // a JSON array in the value slot. The caller's productId argument goes into the label
        // slot.
        fun buildCartEvent(
            tracker: AnalyticsTracker,
            context: CartItem2,
            cartLocation: ReactionType,
            value: EventType,
            productId: String?,
            vararg productList: Analytic.ProductInCart
        ) = createAnalyticsEvent(
            tracker = tracker,
            params = context.screenParams,
            type = value.value,
            category = context.eventCategory.apiName,
            action = cartLocation.value,
            label = productId,
            value = gson.toJson(productList),
            productId = context.productContext
        )

        // Keeps the item order and marks each product as favorite when its id appears in
        // favoriteProductIds at build time. The count is copied from the cart item.
        fun toProductsInCart(tracker: AnalyticsTracker, items: List<ApiCartRequestItem>): Array<Analytic.ProductInCart> {
            val favoriteIds = tracker.appState.favoriteProductIds
            return items.map { ApiCartRequestItem ->
                Analytic.ProductInCart(ApiCartRequestItem.productId, favoriteIds.contains(ApiCartRequestItem.productId), ApiCartRequestItem.count)
            }.toTypedArray()
        }

        // Pairs whose value is null are dropped. An id with no order number gives
        // "announceId=<id>" with no trailing separator.
        fun announceParams(tracker: AnalyticsTracker, id: AnnounceId) =
            toQueryString("announceId" to id.id, "orderNumber" to id.orderNumber)

        // Reports an experiment view at most once per name, as decided by trackedExperiments. If
        // no experiment matches the name, nothing happens; otherwise the loop stops at the first
        // match.
        fun activateExperiment(tracker: AnalyticsTracker, name: TestConfig.Name<*>) {
            tracker.appState.testConfig.experiments().forEach {
                if (it.name == name.name) {
                    // Активируем тест только один раз
                    if (tracker.appState.trackedExperiments.add(name.name)) {
                        tracker.runInScope {
                            createAnalyticsEvent(tracker, type = "view", category = "experiment", label = it.name, value = it.value)
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * [function] builds the event; it is sent when it is built.
     */
    fun runInScope(function: suspend () -> ApiAnalyticsEvent) {
        // The builder runs inside the launched coroutine, after runInScope has returned. Any
        // exception it throws, or one thrown by the sink, ends up in that coroutine, not with the
        // caller.
        launchTask { analyticsSink.trackAnalyticsEvent(function()) }
    }

    fun trackFavorite(product: CartItem2, itemId: Long, isFavorite: Boolean) {
        // ReactionType.Heart goes into the action slot, so every favorite toggle sent from here
        // carries the same action.
        runInScope { buildFavoriteEvent(this, ReactionType.Heart, product, itemId, isFavorite) }
    }

    // Same as trackEvent: the auth screens call it trackCartAction and logAuthScreenShown.
    fun trackCartAction(params: EventActionParams, delivery: Delivery?, eventAction: EventAction, source: LabelError?, eventValue: String?) =
        trackEvent(params, delivery, eventAction, source, eventValue)

    fun logAuthScreenShown(params: EventActionParams, delivery: Delivery?, eventAction: EventAction, source: LabelError?, eventValue: String?) =
        trackEvent(params, delivery, eventAction, source, eventValue)

    /**
     * Positional mapping: type "view", category the delivery route, action "screen", label
     * eventAction.value, value the source route and productId eventValue.
     */
    fun trackEvent(params: EventActionParams, delivery: Delivery?, eventAction: EventAction, source: LabelError?, eventValue: String?) {
        runInScope {
            createAnalyticsEvent(this, params, "view", delivery?.route, "screen", eventAction.value, source?.route, eventValue)
        }
    }

    fun trackRetry(params: EventActionParams, delivery: Delivery?, eventAction: EventAction, eventLabel: EventLabel?, source: LabelError?, retry: Int) {
        // The retry count is sent as a query-style string in the productId slot, for example
        // "retry=2".
        trackAction(params, delivery, eventAction, eventLabel, source, toQueryString("retry" to retry))
    }

    /**
     * Positional mapping: type "click", category the destination route, action the button's
     * viewId, label section.value, value the account source route and productId analyticsSource.
     */
    fun trackAction(eventParams: EventActionParams, destination: Delivery?, section: EventAction, buttonName: EventLabel?, accountSource: LabelError?, analyticsSource: String) {
        runInScope {
            createAnalyticsEvent(this, eventParams, "click", destination?.route, buttonName?.viewId, section.value, accountSource?.route, analyticsSource)
        }
    }

    // Sign-in failed with [status] (an error code, or "undefined"), through the app's own sign-in.
    fun trackWithStatus(delivery: Delivery?, source: LabelError, status: String) {
        runInScope {
            // No type and no params are given, so type is null and the stored screen pair is used.
            // The status goes into searchSource.
            createAnalyticsEvent(this, category = delivery?.route, label = "signInFailed", value = source.route,
                productId = AnalyticsSource.Talvira.value, searchSource = status)
        }
    }

    // result : code d'erreur de l'appel, ou "undefined"
    fun trackOutcome(destination: Delivery?, analyticsSource: AnalyticsSource?, accountSource: LabelError, error: String) {
        runInScope {
            // Same layout as trackWithStatus, except that productId comes from analyticsSource and
            // is null when it is absent.
            createAnalyticsEvent(this, category = destination?.route, label = "signInFailed", value = accountSource.route,
                productId = analyticsSource?.value, searchSource = error)
        }
    }

    /**
     * Goes straight to launchTask, skipping the SafeTask wrapper that runInScope adds: a search
     * event goes out as analytics.TrackSearchEvent.
     */
    fun trackReport(activityId: ActivityId, topic: String, cartTime: Long?) {
        // The search event is sent directly to the sink, so no ApiAnalyticsEvent is built and the
        // screen and app state are not attached.
        launchTask { analyticsSink.trackSearchEvent(activityId, topic, cartTime) }
    }

    fun trackSwitch(delivery: Delivery?, enabled: Boolean, source: LabelError?) {
        runInScope {
            // The state ends up in the label as "on" or "off", and the source route in the value.
            createAnalyticsEvent(this, type = "click", category = delivery?.route, action = "toggle",
                label = if (enabled) "on" else "off", value = source?.route)
        }
    }

    fun handleCallResult(call: Call<*>?, delivery: Delivery?, source: AnalyticsSource?, errorMessage: LabelError) {
        val error = call?.error

        // A non-null result wins even if an error is also set. Only when the result is null is the
        // error code, or "undefined" without an error, sent as a failure through trackOutcome.
        when {
            call?.result != null -> runInScope {
                createAnalyticsEvent(this, category = delivery?.route, label = "signUpSuccess", value = errorMessage.route, productId = source?.value)
            }
            error != null -> trackOutcome(delivery, source, errorMessage, error.code.toString())
            else -> trackOutcome(delivery, source, errorMessage, "undefined")
        }
    }

    fun handleCallResultDefault(response: Call<*>?, delivery: Delivery?, source: LabelError) {
        val error = response?.error

        // Same order as handleCallResult, but success is labelled "signInSuccess" with a fixed
        // source, and failures go through trackWithStatus.
        when {
            response?.result != null -> runInScope {
                createAnalyticsEvent(this, category = delivery?.route, label = "signInSuccess", value = source.route, productId = AnalyticsSource.Talvira.value)
            }
            error != null -> trackWithStatus(delivery, source, error.code.toString())
            else -> trackWithStatus(delivery, source, "undefined")
        }
    }

    fun trackProductView(context: CartItem2, itemId: Long) {
        runInScope {
            // The item id is sent as text in the value slot under the label "product". The screen
            // comes from the context.
            createAnalyticsEvent(this, context.screenParams, "view", context.eventCategory.apiName, label = "product",
                value = itemId.toString(), productId = context.productContext)
        }
    }

    // An order that failed: productId carries the reason.
    fun trackCheckout(params: EventActionParams, items: List<ApiCartRequestItem>, productId: String, isFast: Boolean) {
        // The failure reason travels in productId and becomes the label of the checkout event. The
        // cart items are converted when the task runs.
        runInScope { buildCheckoutEvent(this, params, "orderFailed", productId, isFast, toProductsInCart(this, items)) }
    }

    fun trackOrderCheckout(params: EventActionParams, items: List<ApiCartRequestItem>, orderId: Long, isFast: Boolean) {
        // Same checkout event as trackCheckout, with the new order id as text in the label.
        runInScope { buildCheckoutEvent(this, params, "orderCreated", orderId.toString(), isFast, toProductsInCart(this, items)) }
    }

    fun launchTask(function: suspend () -> Any?) {
        // The function's return value is ignored, and cancelling or failing the scope also stops
        // events that have not yet run.
        scope.launch { function() }
    }

    /**
     * Returns "precise" when fine location is granted, and "approximate" when location permission
     * is granted without fine location. When neither holds, it returns an empty string.
     */
    fun locationAccuracy(): String {
        val context: Context = App.instance
        if (context.isLocationPermissionsGranted()) {
            if (context.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                return "precise"
            }
            return "approximate"
        }
        return ""
    }

    /**
     * Set and Unset are bubble taps (apply, reset); Reset is the cross.
     */
    fun trackOffer(placement: Placement?, offer: Offer, event: OfferEvent) {
        runInScope {
            // Only Reset maps to "cross" in the action; Set and Unset map to "bubble". Only Set is
            // labelled "applyFilter"; Unset and Reset are both labelled "resetFilter".
            createAnalyticsEvent(this, type = "click", category = placement?.path,
                action = if (event == OfferEvent.Reset) "cross" else "bubble",
                label = if (event == OfferEvent.Set) "applyFilter" else "resetFilter", value = offer.value)
        }
    }

    fun trackDeliveryFilter(filter: DeliveryFilter, event: OfferEvent) {
        val placement = Placement.Map
        // The mapping goes by ordinal position, so reordering or inserting DeliveryFilter entries
        // silently changes which offer is reported. An ordinal above 5 throws on the caller's
        // thread before anything is launched.
        val offer = when (filter.ordinal) {
            0 -> Offer.FullCart
            1 -> Offer.Today
            2 -> Offer.OtherDay
            3 -> Offer.WorkingNow
            4 -> Offer.RoundTheClock
            5 -> Offer.WithoutMinLimit
            else -> throw NoWhenBranchMatchedException()
        }
        trackOffer(placement, offer, event)
    }

    fun trackReferral(referral: ReferralType, event: OfferEvent) {
        val placement = Placement.Map
        // Same ordinal-based mapping as in trackReferralToggle. Ordinals from 3 up throw before
        // any task starts.
        val offer = when (referral.ordinal) {
            0 -> Offer.ReferralPromocode
            1 -> Offer.ReferralBonuses
            2 -> Offer.ReferralPromocodeOrBonuses
            else -> throw NoWhenBranchMatchedException()
        }
        trackOffer(placement, offer, event)
    }

    // A cluster tap: isRegionPharmacy tells whether the pharmacy is in the selected region.
    fun trackPlacementState(placement: Placement?, isRegionPharmacy: Boolean) {
        runInScope {
            // The flag is wrapped in a one-key JSON object, for example {"isRegionPharmacy":true}.
            createAnalyticsEvent(this, type = "click", category = placement?.path, action = "cluster", label = "choosePharmacy",
                value = gson.toJson(mapOf("isRegionPharmacy" to isRegionPharmacy)))
        }
    }

    // A search suggestion picked on the map: isHistoryRequest tells whether it came from the history.
    fun trackPlacementChange(placement: Placement?, isHistoryRequest: Boolean) {
        runInScope {
            // Sends a one-key JSON object in the value slot, for example
            // {"isHistoryRequest":false}.
            createAnalyticsEvent(this, type = "click", category = placement?.path, action = "searchSuggestion", label = "search",
                value = gson.toJson(mapOf("isHistoryRequest" to isHistoryRequest)))
        }
    }

    fun trackReferralToggle(referral: ReferralType, enabled: Boolean) {
        // Unlike trackReferral, the category is fixed to the filters dialog and the action is
        // "toggle".
        val offer = when (referral.ordinal) {
            0 -> Offer.ReferralPromocode
            1 -> Offer.ReferralBonuses
            2 -> Offer.ReferralPromocodeOrBonuses
            else -> throw NoWhenBranchMatchedException()
        }
        runInScope {
            createAnalyticsEvent(this, type = "click", category = Placement.FiltersDialog.path, action = "toggle",
                label = if (enabled) "applyFilter" else "resetFilter", value = offer.value)
        }
    }

    fun trackPlacementView(placement: Placement?) {
        runInScope {
            // Only the placement path varies; the rest of the event is fixed.
            createAnalyticsEvent(this, type = "click", category = placement?.path, action = "btn", label = "resetAllFilters")
        }
    }

    fun trackPlacementAction(placement: Placement?, action: PlacementAction?) {
        runInScope {
            // A null action sends a null value.
            createAnalyticsEvent(this, type = "click", category = placement?.path, action = "bubble", label = "openFilter", value = action?.extra)
        }
    }

    /**
     * "Proceed" from a pharmacy pin: pharmacyId is the pharmacy, networkId its network; extendedPickup
     * an extended pickup, fastOrder a fast order.
     */
    fun trackPlacementItem(placement: Placement?, pharmacyId: Long, networkId: Long, extendedPickup: Boolean, fastOrder: Boolean) {
        // The task takes networkId before pharmacyId. Keep that order if either signature changes.
        runInScope {
            // mapOf keeps insertion order and Gson writes the keys in that order. Networks 7 and
            // pharmacy 42 give {"pharmacyNetworkId":7,"pharmacyId":42}.
            val params = mapOf("pharmacyNetworkId" to networkId, "pharmacyId" to pharmacyId)
            createAnalyticsEvent(this, type = "click", category = placement?.path, action = "btn", label = "proceed",
                value = gson.toJson(params), productId = if (extendedPickup) "extendedPickup" else "pickup",
                searchSource = if (fastOrder) "fast" else "cart")
        }
    }

    // Closing the privacy-policy popup of the sign-up: enabled by its cross, else by the overlay.
    fun trackToggle(delivery: Delivery?, enabled: Boolean, source: LabelError?) {
        runInScope {
            // A null source falls back to the privacy-policy route, so the value slot is never
            // null here.
            createAnalyticsEvent(this, type = "click", category = delivery?.route, action = if (enabled) "cross" else "overlay",
                label = "signUp", value = (source ?: LabelError.PrivacyPolicy).route, productId = "popupClose")
        }
    }

    fun trackProductsInCart(context: CartItem2, cartState: ReactionType?, eventType: EventType?, vararg products: Analytic.ProductInCart) {
        runInScope {
            // Positional mapping: type comes from eventType, category from the context, and action
            // from cartState. Either of the last two may be null.
            createAnalyticsEvent(this, context.screenParams, eventType?.value, context.eventCategory.apiName, cartState?.value,
                value = gson.toJson(products), productId = context.productContext)
        }
    }

    /**
     * The screen [params] now shows: a screen view event; it becomes the current screen and the
     * one before it the previous.
     */
    fun trackScreenView(params: ScreenParams) {
        runInScope {
            // Null entries are dropped, and an empty map sends no content at all, not "{}".
            val screenParams = params.collectParams().filterValues { it != null }
            val jsonParams = if (screenParams.isEmpty()) null else gson.toJson(screenParams)
            // The event is built before the state changes. createAnalyticsEvent still takes
            // params.screen as current and the old current as previous, through its own check.
            val event = createAnalyticsEvent(this, params, "view", action = "screen", content = jsonParams)
            screenLock.write {
                // Tracking the same screen twice leaves both fields unchanged, so the previous
                // screen is not overwritten by a repeat.
                if (currentScreen?.screen != params.screen) {
                    previousScreen = currentScreen
                    currentScreen = params
                }
            }
            event
        }
    }
}

/** Pairs with a value, as "name=value" joined with "&"; e.g. retry=2. */
private fun toQueryString(vararg pairs: Pair<String, Any?>): String =
    pairs.filter { it.second != null }.joinToString("&") { (name, value) -> "$name=$value" }

/** A device id as sent: surrounding blanks dropped. */
private fun String.sanitizeId(): String = trim()
