package unnamed

import android.content.Context
import com.google.gson.Gson
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import ru.talvira.api.model.ApiAnalyticsEvent
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.Call
import ru.talvira.app.analytic.Analytic
import ru.talvira.app.dialog.announce.AnnounceId
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.storable.TestConfig
import ru.talvira.app.utils.EventActionParams
import ru.talvira.app.utils.ScreenParams

class AnalyticsTracker(scope: AnalyticsScope, analyticsSink: AnalyticsSink, appState: AppComponent) {

    val scope: TaskScope = scope
    val analyticsSink: AnalyticsSink = analyticsSink
    val appState: AppComponent = appState

    var currentScreen: ScreenParams? = null
    var previousScreen: ScreenParams? = null

    val screenLock = ReentrantReadWriteLock()

    companion object {

        val gson by lazy { Gson() }

        fun createAnalyticsEvent(tracker: AnalyticsTracker, params: EventActionParams? = null, type: String? = null, category: String? = null,
            action: String? = null, label: String? = null, value: String? = null, productId: String? = null, searchSource: String? = null, content: String? = null): ApiAnalyticsEvent {
            val appState = tracker.appState
            val utmData = appState.utmData
            val testExperiments = appState.activeExperiments

            var cur: Screen?; var prev: Screen?

            tracker.screenLock.read {
                cur = tracker.currentScreen?.screen
                prev = tracker.previousScreen?.screen
                // Экран из параметров, отличный от текущего, становится текущим,
                // а текущий сохраняем прошлым
                val newScreen = ((params as? ScreenParams)?.screen)
                // A screen carried by the params replaces the stored current screen for this
                // event, and the stored current becomes previous. If the params screen equals the
                // stored current, both stay as stored.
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
            // A missing token yields an empty string before sanitizeId runs, so the id is never
            // null.
            val advertisingId = (appState.appToken?.googleAdvertisingID ?: "").sanitizeId()
            val deviceId = (appState.appToken?.appMetricaDeviceId ?: "").sanitizeId()
            val userId = appState.userId
            val cartVersion = appState.cartVersion
            // Zero stands for "no profile loaded".
            val profileId = appState.userProfile2?.id ?: 0L
            val appsflyerId = appState.appToken?.appsflyerId ?: ""
            val cartContext = appState.cartContextState.let { state -> when (state) {
                is CartContextState.FavoritesSearch -> {
                    // Exactly one favorite pharmacy gives the singular label. Zero or several give
                    // the plural. Context states other than these two give null.
                    if (state.favoritePharmaciesAmount == 1) "favorite_pharmacy" else "favorite_pharmacies"
                }
                is CartContextState.PartnerSearch -> "partner"
                else -> null
            }
            }
            val blockedOrdersStatus = appState.userProfile2?.blockedOrdersStatus
            val hasOrders = appState.lastStatus?.hasOrders
            val features = testExperiments.map { it.name }
            // Each entry joins name and value with a dash, so an experiment "x" with value "b"
            // becomes "x-b". Its order matches features.
            val testVariables = testExperiments.map { "${it.name}-${it.value}" }

            // Arguments are positional, so their order must match the ApiAnalyticsEvent
            // constructor. Each null fills a slot this builder never sets.
            return ApiAnalyticsEvent(
                type,
                category,
                action,
                label,
                cur?.value,
                prev?.value,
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

        // Each argument lands one field over: category becomes type, label becomes category, value
        // becomes label, productId becomes value, searchSource becomes productId, and items
        // becomes content. Callers depend on this exact mapping.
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

        // Type and action stay null. The cart items go into value as a JSON array.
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

        // Passes no params, so the event uses the tracker's stored screens.
        fun buildFavoriteEvent(tracker: AnalyticsTracker, itemLoc: ReactionType, context: CartItem2, itemId: Long, isFavorite: Boolean) =
            createAnalyticsEvent(
                tracker = tracker,
                type = "click",
                category = context.eventCategory.value,
                action = itemLoc.value,
                label = if (isFavorite) "addToFavorite" else "removeFromFavorite",
                value = itemId.toString(),
                productId = context.productContext
            )

        // An empty productList serializes to "[]" and does not give null.
        fun buildCartEvent(
            tracker: AnalyticsTracker,
            context: CartItem2,
            cartLocation: CartState,
            value: EventType,
            productId: String?,
            vararg productList: Analytic.ProductInCart
        ) = createAnalyticsEvent(
            tracker = tracker,
            params = context.screenParams,
            type = value.value,
            category = context.eventCategory.value,
            action = cartLocation.value,
            label = productId,
            value = gson.toJson(productList),
            productId = context.productContext
        )

        fun toProductsInCart(tracker: AnalyticsTracker, items: List<ApiCartRequestItem>): Array<Analytic.ProductInCart> {
            // With no favorites loaded, every product is flagged as not favorite. The output keeps
            // the order of the request items.
            val favoriteIds = tracker.appState.favoriteProductIds2 ?: emptySet()
            return items.map { ApiCartRequestItem ->
                Analytic.ProductInCart(ApiCartRequestItem.productId, favoriteIds.contains(ApiCartRequestItem.productId), ApiCartRequestItem.count)
            }.toTypedArray()
        }

        fun announceParams(tracker: AnalyticsTracker, id: AnnounceId) =
            toQueryString("announceId" to id.id, "orderNumber" to id.orderNumber)

        // Only the first experiment with a matching name is considered. A name with no match is
        // never recorded, so a later call can still activate it.
        fun activateExperiment(tracker: AnalyticsTracker, name: TestConfig.Name) {
            tracker.appState.testConfig.experiments().forEach {
                if (it.name == name.name) {
                    // Активируем тест только один раз
                    if (tracker.appState.trackedExperiments.add(name.name)) {
                        tracker.runInScope(ActivateExperimentAction(tracker, name, null))
                    }
                    return
                }
            }
        }
    }

    fun runInScope(function: Function1<*, *>) {
        launchTask(SafeTask(function, this, null, 3))
    }

    fun trackFavorite(product: CartItem2, itemId: Long, isFavorite: Boolean) {
        runInScope(FavoriteTask(this, product, itemId, isFavorite, null))
    }

    fun trackEvent(params: EventActionParams, delivery: Delivery, eventAction: EventAction, source: LabelError?, eventValue: String?) {
        runInScope(ActionTask(this, params, delivery, eventAction, source, eventValue, null))
    }

    /**
     * The retry count is sent as a query string in the event value.
     */
    fun trackRetry(params: EventActionParams, delivery: Delivery, eventAction: EventAction, eventLabel: EventLabel?, source: LabelError?, retry: Int) {
        trackAction(params, delivery, eventAction, eventLabel, source, toQueryString("retry" to retry))
    }

    fun trackAction(params: EventActionParams, delivery: Delivery, eventAction: EventAction, eventLabel: EventLabel?, source: LabelError?, eventValue: String) {
        runInScope(TrackActionAction(this, params, delivery, eventLabel, eventAction, source, eventValue, null))
    }

    fun trackWithStatus(delivery: Delivery, source: LabelError, status: String) {
        runInScope(EventTask(this, delivery, source, status, null))
    }

    // result : code d'erreur de l'appel, ou "undefined"
    fun trackOutcome(delivery: Delivery, analyticsSource: AnalyticsSource?, source: LabelError, result: String) {
        runInScope(SendTask(this, delivery, source, analyticsSource, result, null, 2))
    }

    fun trackPage(event: PageEvent?, data: PageData) {
        runInScope(TrackTask(this, event, data, null, 3))
    }

    /**
     * Goes straight to launchTask, skipping the SafeTask wrapper that runInScope adds.
     */
    fun trackReport(activityId: ActivityId?, topic: String, cartTime: Long?) {
        launchTask(TrackReportAction(this, activityId, topic, cartTime, null))
    }

    fun trackSwitch(delivery: Delivery, enabled: Boolean, source: LabelError?) {
        runInScope(ToggleTask(this, delivery, source, enabled, null, 1))
    }

    fun trackTarget(target: EventTarget?) {
        runInScope(TargetTask(this, target, null, 1))
    }

    /**
     * Result is checked first, so a call holding both a result and an error counts as success. A
     * null call, or one with neither, reports "undefined".
     */
    fun handleCallResult(call: Call<*>?, delivery: Delivery, source: AnalyticsSource?, errorMessage: LabelError) {
        val error = call?.error

        when {
            call?.result != null -> runInScope(EventTask(this, delivery, errorMessage, source, null, 5))
            error != null -> trackOutcome(delivery, source, errorMessage, error.code.toString())
            else -> trackOutcome(delivery, source, errorMessage, "undefined")
        }
    }

    /**
     * Same precedence as handleCallResult: result, then error code, then "undefined".
     */
    fun handleCallResultDefault(response: Call<*>?, delivery: Delivery, source: LabelError) {
        val error = response?.error

        when {
            response?.result != null -> runInScope(TrackTask(this, delivery, source, null))
            error != null -> trackWithStatus(delivery, source, error.code.toString())
            else -> trackWithStatus(delivery, source, "undefined")
        }
    }

    fun trackProductView(context: CartItem2, itemId: Long) {
        runInScope(TrackProductViewAction(this, context, itemId, null, 0))
    }

    fun trackCheckout(params: EventActionParams, items: List<ApiCartRequestItem>, productId: String, isFast: Boolean) {
        runInScope(CheckoutTask(this, params, productId, isFast, items, null))
    }

    fun trackOrderCheckout(params: EventActionParams, items: List<ApiCartRequestItem>, orderId: Long, isFast: Boolean) {
        runInScope(OrderCheckoutTask(this, params, orderId, isFast, items, null))
    }

    fun launchTask(function: Function1<*, *>) {
        val task = ScopeTask(0, null, function)
        startTask(scope, task)
    }

    /**
     * An empty string means no location permission. Fine permission is checked only after some
     * location permission is confirmed.
     */
    fun locationAccuracy(): String {
        val context: Context = appState.context
        if (hasLocationPermission(context)) {
            if (hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
                return "precise"
            }
            return "approximate"
        }
        return ""
    }

    fun trackOffer(placement: Placement?, offer: Offer, event: OfferEvent) {
        runInScope(EventTask(this, placement, event, offer, null, 1))
    }

    fun trackDeliveryFilter(filter: DeliveryFilter, event: OfferEvent) {
        val placement = Placement.Map
        // Maps by ordinal, so reordering DeliveryFilter constants silently changes the offer sent.
        // A seventh constant throws.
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
        // Maps by ordinal, so reordering ReferralType constants silently changes the offer. A
        // fourth constant throws.
        val offer = when (referral.ordinal) {
            0 -> Offer.ReferralPromocode
            1 -> Offer.ReferralBonuses
            2 -> Offer.ReferralPromocodeOrBonuses
            else -> throw NoWhenBranchMatchedException()
        }
        trackOffer(placement, offer, event)
    }

    fun trackPlacementState(placement: Placement?, flag: Boolean) {
        // Differs from trackPlacementChange only in the last task argument.
        runInScope(PlacementToggleTask(this, placement, flag, null, 0))
    }

    fun trackPlacementChange(placement: Placement?, flag: Boolean) {
        runInScope(PlacementToggleTask(this, placement, flag, null, 1))
    }

    fun trackReferralToggle(referral: ReferralType, enabled: Boolean) {
        // Same ordinal mapping as trackReferral. Both must change together.
        val offer = when (referral.ordinal) {
            0 -> Offer.ReferralPromocode
            1 -> Offer.ReferralBonuses
            2 -> Offer.ReferralPromocodeOrBonuses
            else -> throw NoWhenBranchMatchedException()
        }
        runInScope(ReferralTask(this, enabled, offer, null))
    }

    fun trackPlacementView(placement: Placement?) {
        runInScope(PlacementTask(this, placement, null, 2))
    }

    fun trackPlacementAction(placement: Placement?, action: PlacementAction?) {
        runInScope(TrackTask(this, placement, action, null, 0))
    }

    fun trackPlacementItem(placement: Placement?, firstId: Long, secondId: Long, firstFlag: Boolean, secondFlag: Boolean) {
        // The task takes secondId before firstId. Keep that order if either signature changes.
        runInScope(PlacementItemTask(this, placement, secondId, firstId, firstFlag, secondFlag, null))
    }

    fun trackToggle(delivery: Delivery, enabled: Boolean, source: LabelError?) {
        runInScope(ToggleTask(this, delivery, source, enabled, null, 0))
    }

    fun trackProductsInCart(context: CartItem2, cartState: CartState?, eventType: EventType?, vararg products: Analytic.ProductInCart) {
        runInScope(SendTask(this, context, cartState, eventType, products, null, 0))
    }
}
