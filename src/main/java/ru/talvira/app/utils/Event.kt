/*
 * Turns app activity into analytics calls, sending each event to Firebase Analytics, AppMetrica
 * (through the static API and an injected reporter) and Sentry breadcrumbs. Screen, cart,
 * checkout, purchase and navigation methods each build a parameter map or Bundle and end in one of
 * these libraries. Most generic events pass through logEvent, which drops null values and can also
 * forward the event to Firebase. Product data from several API models is converted to ProductInfo
 * and turned into Firebase item Bundles by the private builders near the end. The companion object
 * creates the instance and holds helpers that return key/value pairs for event parameters.
 */
package ru.talvira.app.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ru.talvira.app.R
import android.util.Log
import androidx.core.os.bundleOf
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.IReporter
import io.appmetrica.analytics.Revenue
import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Currency
import ru.talvira.api.model.ApiCartItem
import ru.talvira.api.model.ApiCartProduct
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiOrderList
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiStatusOrder
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.api.publicTitle
import ru.talvira.app.api.toProductInfo
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.screens.AScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.storage.AppContext
import ru.talvira.app.storage.AppFeatures

/**
 * Holds the Firebase client, an AppMetrica reporter, AppContext for login state and the user
 * profile, and AppFeatures for experiment data; create in the companion object initialises
 * Firebase before building one.
 */
class Event(

    private val firebaseAnalytics: FirebaseAnalytics,
    private val metricaReporter: IReporter,
    private val data: AppContext,
    private val features: AppFeatures

) {
    /**
     * Writes through the Sentry logcat adapter only when isDebug() returns true; otherwise the
     * message is dropped.
     */
    private fun logToSentry(logString: String) {
        if (isDebug()) {
            SentryLogcatAdapter.d(this::class.java.simpleName, "$logString {Analytics don't send in debug app, just local information}")
        }
    }

    private fun logToLogcat(logString: String) {
        if (isDebug()) {
            Log.v(this::class.java.simpleName, "$logString {Analytics don't send in debug app, just local information}")
        }
    }

    /**
     * Turns Firebase collection on as soon as an instance exists, so no later call has to enable
     * it.
     */
    init {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    /**
     * Each pair is checked on its own, so one blank value skips only that property and the rest
     * are still sent.
     */
    fun setUserProperties(vararg pairs: Pair<String, String>) {
        pairs.forEach { pair ->
            if (pair.second.isNotBlank()) {
                logToLogcat("Set user property[${pair.first},${pair.second}]")
                firebaseAnalytics.setUserProperty(pair.first, pair.second)
            } else {
                logToSentry("Property is empty[${pair.first}]")
            }
        }
    }

    /**
     * Starts a fresh profile on each call, so an attribute is only present when its condition
     * holds at that moment.
     */
    fun updateUserProfile() {
        val userProfileBuilder = UserProfile.newBuilder()
        // The name attribute is set only for logged-in users, with "<empty>" when the profile or
        // its name is null.
        if (data.isLoggedIn) {
            userProfileBuilder.apply(Attribute.name().withValue(data.userProfile?.name ?: "<empty>"))
        }
        // Adds a string attribute whose key is "Experiment_" plus the experiment name, only when
        // experiment info is present.
        features.experimentNewListDesignInfo?.let { experimentInfo ->
            userProfileBuilder.apply(Attribute.customString("Experiment_${experimentInfo.name}").withValue(experimentInfo.value))
        }

        val userProfile = userProfileBuilder.build()
        // The profile id is the user id as a string, or null when there is no user profile.
        AppMetrica.setUserProfileID(data.userProfile?.id?.toString())
        AppMetrica.reportUserProfile(userProfile)
    }

    /**
     * Sends the screen label as the screen name and the Kotlin class as the screen class;
     * canonicalName is null for local or anonymous classes.
     */
    fun logScreen(screen: AScreen<*>) {
        val canonicalName = screen::class.java.canonicalName
        val screenSourceName = screen.screen.label
        logToLogcat("Send current screen[$canonicalName as $screenSourceName]")
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenSourceName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, canonicalName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * The activity is used only as a guard: with a null activity the debug log still runs but no
     * event is sent.
     */
    fun logScreenName(activity: Activity?, screenName: String) {
        logToLogcat("Send current screen as string[$screenName]")
        activity?.also {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    /**
     * VALUE is one unit's effectivePrice.minPrice whatever the quantity, while the item bundle
     * carries the quantity.
     */
    fun logAddProductToCart(product: ProductInfo, quantity: Int = 1) {
        val bundles = arrayOf(buildItemBundle(product, quantity))
        val bundle = Bundle().apply {
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundles)
            putString(FirebaseAnalytics.Param.CURRENCY, "RUB")
            putDouble(FirebaseAnalytics.Param.VALUE, product.effectivePrice.minPrice.toDouble())
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
    }

    /**
     * Wraps the single product in a list so it goes through buildItemBundles like the cart-based
     * events.
     */
    fun logAddToCart(product: ProductSummary, quantity: Int = 1) {
        val bundles = buildItemBundles(listOf(product), { it }, { quantity })
        val bundle = Bundle().apply {
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundles)
            putString(FirebaseAnalytics.Param.CURRENCY, "RUB")
            putDouble(FirebaseAnalytics.Param.VALUE, product.minPrice.toDouble())
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
    }

    /**
     * VALUE is the sum of minPrice times count, for example 100 × 2 plus 50 × 1 gives 250.0.
     */
    fun logBeginCheckout(list: List<ApiCartProduct>) {
        val bundles = buildItemBundles(list, { it.product }, { it.count })
        val amount = list.sumOf { it.product.minPrice.toDouble() * it.count }
        val bundle = Bundle().apply {
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundles)
            putString(FirebaseAnalytics.Param.CURRENCY, "RUB")
            putDouble(FirebaseAnalytics.Param.VALUE, amount)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    /**
     * Single-product checkout for a ProductSummary; it is converted to ProductInfo so the item
     * bundle matches the other checkout events.
     */
    fun logBeginCheckout(product: ProductSummary, count: Int) {
        val bundles = arrayOf(buildItemBundle(product.toProductInfo(), count))
        val amount = product.minPrice.toDouble() * count
        val bundle = Bundle().apply {
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundles)
            putString(FirebaseAnalytics.Param.CURRENCY, "RUB")
            putDouble(FirebaseAnalytics.Param.VALUE, amount)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    /**
     * Same as the ProductSummary overload but reads the price from effectivePrice.minPrice of
     * ProductInfo.
     */
    fun logBeginCheckoutInfo(product: ProductInfo, count: Int) {
        val bundles = arrayOf(buildItemBundle(product, count))
        val amount = product.effectivePrice.minPrice.toDouble() * count
        val bundle = Bundle().apply {
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundles)
            putString(FirebaseAnalytics.Param.CURRENCY, "RUB")
            putDouble(FirebaseAnalytics.Param.VALUE, amount)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    /**
     * Items come from the ProductSummary in each pair, but the amount uses the cart item's own
     * price and count.
     */
    fun logShipping(list: List<Pair<ProductSummary, ApiCartItem>>) {
        val bundles = buildItemBundles(list, { it.first }, { it.second.count })
        val amount = list.sumOf { it.second.price.toDouble().times(it.second.count) }
        val bundle = Bundle().apply {
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundles)
            putString(FirebaseAnalytics.Param.CURRENCY, "RUB")
            putDouble(FirebaseAnalytics.Param.VALUE, amount)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO, bundle)
    }

    /**
     * Each order line is reported as AppMetrica revenue, then the whole order is sent as a
     * Firebase purchase, an ecommerce purchase and a generic "purchase" event.
     */
    fun logPurchase(order: ApiOrder, promocode: String? = null, bonuses: Int? = null) {
        // Revenue amounts are reported in micros
        order.products.forEach { product ->
            Revenue.newBuilder((product.price * 1_000_000).toLong(),  Currency.getInstance("RUB")).withProductID("${product.productId} ${product.title}")
                .withPayload("{\"OrderID\":\"${order.orderId}\"}")
                .withQuantity(product.count)
                .build().also {
                    // One revenue record is sent per order line, with a price of 150 becoming
                    // 150000000 micros and the line count passed as quantity.
                    AppMetrica.reportRevenue(it)
                }
        }
        val bundles = buildItemBundles(order.products, { it }, { it.count })
        val amount = order.amount.toDouble()
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, order.orderId.toString())
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundles)
            putString(FirebaseAnalytics.Param.CURRENCY, "RUB")
            putDouble(FirebaseAnalytics.Param.VALUE, amount)
            // Only one coupon is set: a non-blank promocode wins, and "bonuses" is used only when
            // there is no promocode and bonuses are above zero.
            when {
                !promocode.isNullOrBlank() -> putString(FirebaseAnalytics.Param.COUPON, promocode)
                bonuses != null && bonuses > 0 -> putString(FirebaseAnalytics.Param.COUPON, "bonuses")
            }
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
        // Any order type other than "pickup" or "delivery", including null, is reported as the
        // "cart" flow.
        val purchaseFlow = when (order.type) {
            "pickup" -> "fast order"
            "delivery" -> "delivery"
            else -> "cart"
        }
        val ecommerceOrder = buildECommerceOrder(order)
        metricaReporter.reportECommerce(ECommerceEvent.purchaseEvent(ecommerceOrder))
        // This event goes only to AppMetrica because firebaseReport stays false, since Firebase
        // already got its own purchase event above.
        logEvent("purchase", mapOf(
            "flow" to purchaseFlow,
            "amount" to order.amountTotal,
            "itemsCount" to order.products.sumOf { it.count }
        ))
    }

    fun logRegionSelected(region: String) {
        logEvent("Region selected", mapOf(
            "region" to region
        ))
    }

    /**
     * The categories path holds the category's public title, or is empty when the product has no
     * category.
     */
    fun logProductDetails(productInfo: ProductSummary) {
        val cp = listOfNotNull(productInfo.category?.publicTitle)
        val price = ECommercePrice(ECommerceAmount(productInfo.minPrice.toDouble(), "RUB"))
        val product = ECommerceProduct(
                productInfo.productId.toString())
            .setActualPrice(price)
            .setName(productInfo.title)
            .setCategoriesPath(cp)
        val ecommerceDetailsEvent = ECommerceEvent.showProductDetailsEvent(product, null)
        metricaReporter.reportECommerce(ecommerceDetailsEvent)
    }

    /**
     * Turns the pairs into a map; with duplicate keys the last pair wins.
     */
    fun logEventWithPairs(event: String, vararg params: Pair<String, Any?>, firebaseReport: Boolean = false) {
        logEvent(event, mapOf(*params), firebaseReport)
    }

    /**
     * Common sink for generic events: AppMetrica always receives them, and Firebase only when
     * firebaseReport is true.
     */
    fun logEvent(
        event: String,
        params: Map<String, Any?> = mapOf(),
        firebaseReport: Boolean = false,
    ) {
        // Null values are dropped so both libraries get only non-null values, for example
        // mapOf("a" to 1, "b" to null) sends just a = 1.
        val safeParams = params.filter { it.value != null }
            .mapValues { it.value!! }
        if (isDebug()) {
            // The debug line prints the original map, nulls included.
            Log.v("EVENT_REPORT", "$event: $params")
        }
        AppMetrica.reportEvent(event, safeParams)
        if (firebaseReport) {
            // bundleOf picks a Bundle type for each value at runtime, so Firebase receives the
            // same keys as AppMetrica.
            firebaseAnalytics.logEvent(event, bundleOf(*safeParams.map { it.key to it.value }.toTypedArray()))
        }
    }

    /**
     * The event name is the screen's source name plus the action; the extra maps are flattened
     * into pairs and handed to collectParams.
     */
    fun logScreenParamsAction(screenParams: ScreenParams, action: String, vararg params: Map<String, Any?>) {
        val name = "${screenParams.screen.sourceName()} action: $action"
        logEvent(name, screenParams.collectParams(*params.flatMap { it.toList() }.toTypedArray()))
    }

    fun logScreenAction(screen: Screen, action: String, firstParams: Map<String, Any?>, vararg params: Map<String, Any?>) {
        // An empty map is used when there is nothing to merge, firstParams is passed as is when
        // there are no extra maps, and otherwise later maps override earlier ones on the same key.
        val allParams: Map<String, Any?> = if (firstParams.isEmpty() && params.isEmpty()) {
            emptyMap()
        } else if (params.isNotEmpty()) {
            val merged = HashMap<String, Any?>()
            merged.putAll(firstParams)
            params.forEach(merged::putAll)
            merged
        } else {
            firstParams
        }
        logEvent("${screen.sourceName()} action: $action", allParams)
    }

    /**
     * A blank or null error sends the bare event; otherwise the error is attached under "error".
     */
    fun logCaptchaResult(action: String, error: String? = null) {
        val event = "Captcha $action"
        if (error.isNullOrBlank()) {
            logEvent(event)
        } else {
            logEventWithPairs(event, "error" to error)
        }
    }

    fun logNavigation(target: Screen, source: Source) {
        logNavigationWithParams(target, source, emptyMap())
    }

    /**
     * Merges the maps in order, later ones overriding earlier keys, then records a Sentry
     * breadcrumb and an analytics event named after the target's selectedTitle.
     */
    fun logNavigationWithParams(target: Screen, source: Source, firstParams: Map<String, Any?>, vararg params: Map<String, Any?>) {
        val allParams = HashMap<String, Any?>()
        allParams.putAll(firstParams)
        params.forEach(allParams::putAll)

        // Every parameter is stored in the breadcrumb as a string, so a null value shows up as
        // "null".
        Breadcrumb().apply {
            category = "ru.talvira.app"
            setLevel(SentryLevel.DEBUG)
            type = "navigation"
            setData("from", source.sourceName())
            setData("to", target.sourceName())
            allParams.forEach { (key, value) ->
                setData(key, value.toString())
            }
        }.also {
            Sentry.addBreadcrumb(it)
        }

        // These keys are added after the breadcrumb, so they reach only the analytics event, and
        // they override any caller keys with the same names.
        allParams["source"] = source.sourceName()
        allParams["user_type"] = userType
        logEvent(target.selectedTitle, allParams)
    }

    /**
     * Same flow as logNavigationWithParams, but the parameters come from both screens'
     * collectParams.
     */
    fun logNavigationParams(targetParams: ScreenParams, sourceParams: ScreenParams) {
        val source = sourceParams.screen
        val target = targetParams.screen

        val allParams = HashMap<String, Any?>()
        allParams.putAll(sourceParams.collectParams())
        // The target's parameters are added last, so they win over the source's on a shared key.
        allParams.putAll(targetParams.collectParams())

        Breadcrumb().apply {
            category = "ru.talvira.app"
            setLevel(SentryLevel.DEBUG)
            type = "navigation"
            setData("from", source.sourceName())
            setData("to", target.sourceName())
            allParams.forEach { (key, value) ->
                setData(key, value.toString())
            }
        }.also {
            Sentry.addBreadcrumb(it)
        }

        allParams["source"] = source.sourceName()
        allParams["user_type"] = userType
        logEvent(target.selectedTitle, allParams)
    }

    /**
     * Push events set firebaseReport, so they reach Firebase as well as AppMetrica, with the push
     * type's eventName under "name".
     */
    fun logPushScheduleCancelled(type: PushType) {
        logEventWithPairs("Push schedule cancelled", "name" to type.eventName, firebaseReport = true)
    }

    fun logPushSent(type: PushType) {
        logEventWithPairs("Push sent", "name" to type.eventName, firebaseReport = true)
    }

    fun logPushOpened(type: PushType) {
        logEventWithPairs("Push opened", "name" to type.eventName, firebaseReport = true)
    }

    /**
     * Nothing is sent when the cart response is null; an empty cart sends an empty item array and
     * a value of 0.0.
     */
    fun logCartScreenOpened(info: ApiUserCartResponse?) {
        info?.also {
            val bundles = buildItemBundles(it.cart, { p -> p.product }, { p-> p.count })
            val amount = it.cart.sumOf { it.product.minPrice.toDouble() * it.count }
            val bundle = Bundle().apply {
                putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundles)
                putString(FirebaseAnalytics.Param.CURRENCY, "RUB")
                putDouble(FirebaseAnalytics.Param.VALUE, amount)
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_CART, bundle)
        }
    }

    /**
     * Mirrors logPurchase line by line, but only for AppMetrica revenue; no Firebase or ecommerce
     * event is sent.
     */
    fun logOrderCancelled(order: ApiOrder) {
        // Negative revenue reverts the amounts reported on purchase
        order.products.forEach { product ->
            Revenue.newBuilder((product.price * -1_000_000).toLong(),  Currency.getInstance("RUB")).withProductID("${product.productId} ${product.title}")
                .withPayload("{\"OrderID\":\"${order.orderId}\", \"cancel\": true}")
                .withQuantity(product.count)
                .build().also {
                    AppMetrica.reportRevenue(it)
                }
        }
    }

    /**
     * Each order line becomes a cart item with its own price in RUB and its count as a double; the
     * order is keyed by the order id as a string.
     */
    private fun buildECommerceOrder(order: ApiOrder): ECommerceOrder = order.run {
        val productList = products.map { product ->
            val commercePrice = ECommercePrice(ECommerceAmount(product.price.toDouble(), "RUB"))
            val ecommerceProduct = ECommerceProduct(product.productId.toString()).also {
                it.setName(product.title)
            }
            ECommerceCartItem(ecommerceProduct, commercePrice, product.count.toDouble())
        }.toList()
        ECommerceOrder(orderId.toString(), productList)
    }

    /**
     * PRICE is the unit price, not multiplied by count, and a missing category is sent as an empty
     * string.
     */
    private fun buildItemBundle(product: ProductInfo, count: Int): Bundle = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_ID, product.productId.toString())
        putString(FirebaseAnalytics.Param.ITEM_NAME, product.title)
        putInt(FirebaseAnalytics.Param.QUANTITY, count)
        putString(FirebaseAnalytics.Param.CURRENCY, "RUB")
        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.category?.publicTitle ?: "")
        putDouble(FirebaseAnalytics.Param.PRICE, product.effectivePrice.minPrice.toDouble())
    }

    /**
     * Generic so that cart, order and pair lists can share one path; the two extractors choose
     * which product and count each element contributes.
     */
    private fun <T> buildItemBundles(
        list: List<T>,
        productExtractor: (T) -> ProductSummary,
        countExtractor: (T) -> Int
    ): Array<Bundle> = list.map { item ->
        val product = productExtractor(item)
        val count = countExtractor(item)
        // Converting through toProductInfo means every item bundle is built by buildItemBundle
        // with the same fields.
        buildItemBundle(product.toProductInfo(), count)
    }.toTypedArray()

    /**
     * Read again on each access, so it follows login changes without caching.
     */
    val userType: String
        get() = if (data.isLoggedIn) "authorized" else "unauthorized"

    fun userTypePair(): Pair<String, String> = "user_type" to userType

    /**
     * Names a navigation origin; the label defaults to the source name, and selectedTitle adds "
     * selected" to the label.
     */
    interface Source {
        fun sourceName(): String
        val sourceLabel: String get() = sourceName()
        val selectedTitle: String get() = "$sourceLabel selected"

        /**
         * Each factory returns the same shared instance on every call.
         */
        companion object {
            private val bottomBarSource: Source = object : Source {
                override fun sourceName(): String = "bottom bar"
            }

            private val deeplinkingSource: Source = object : Source {
                override fun sourceName(): String = "deeplinking"
            }

            private val searchModeIndicatorSource: Source = object : Source {
                override fun sourceName(): String = "search mode indicator"
            }

            fun bottomBar(): Source = bottomBarSource

            fun deeplinking(): Source = deeplinkingSource

            fun searchModeIndicator(): Source = searchModeIndicatorSource
        }
    }

    //region Extra params

    enum class AuthType(val eventName: String) {
        Talvira("talvira"),
        Yandex("yandex"),
        ZaltaFen("zaltafen"),
        TinkoffID("tinkoff"),
        VK_ID("vk")
    }

    /**
     * Each push type carries the value sent under "name" in the push events.
     */
    enum class PushType(val eventName: String) {
        MedicamentViewed("product_view_no_cart"),
        AbandonedCart("unsold_cart"),
        PleaseReturn("zero_day_retention")
    }

    companion object {
        fun orderStatusPair(order: ApiOrder?) = statusPair(order?.status)

        fun orderListStatusPair(order: ApiOrderList?) = statusPair(order?.status)

        /**
         * The checks run in order and the first true flag wins, so an order both expiring and
         * ready is reported as "expiring"; a null status gives a null value, which logEvent later
         * drops.
         */
        fun statusPair(status: ApiStatusOrder?) = "order_status" to when {
            status == null -> null
            status.isAssemblyExpired -> "expired"
            status.isExpiring -> "expiring"
            status.isCartCountChanged -> "new cart"
            status.isCartPriceChanged -> "new price"
            status.isReady -> "ready"
            status.isCollecting -> "packing"
            status.isCancelled -> "canceled"
            status.isCompleted -> "completed"
            else -> "unknown"
        }

        /**
         * Uses the partner title when the card has a partner, otherwise a nested map with the card
         * title under "custom".
         */
        fun discountCardPair(card: ApiDiscountCard) = card.partner?.let {
            partnerPair(it)
        } ?: customPartnerPair(card.title)

        fun partnerPair(partner: ApiPartnerSummary) = "discount_card" to partner.title

        fun customPartnerPair(customPartner: String) = "discount_card" to mapOf("custom" to customPartner)

        fun successText(b: Boolean): String = if (b) "success" else "fail"
        fun onOffText(b: Boolean): String = if (b) "on" else "off"
        fun yesNoText(b: Boolean): String = if (b) "yes" else "no"

        /**
         * The null-safe checks map true to "pickup", false to "next day" and null to "multiple".
         */
        fun deliveryTypeName(pickupOnly: Boolean?): String {
            return if (pickupOnly == true) {
                "pickup"
            } else if (pickupOnly == false) {
                "next day"
            } else {
                "multiple"
            }
        }

        // Barcode format flags as reported by the scanner
        fun barcodeFormatName(format: Int): String {
            // Only exact single-bit values match, so a combined value such as 3 returns "Unknown".
            return when (format) {
                1 -> "CODE-128"
                2 -> "CODE-39"
                4 -> "CODE-93"
                8 -> "CODABAR"
                16 -> "Data matrix"
                32 -> "EAN-13"
                64 -> "EAN-8"
                128 -> "ITF"
                256 -> "QR code"
                512 -> "UPC-A"
                1024 -> "UPC-E"
                2048 -> "PDF417"
                4096 -> "Aztec"
                else -> "Unknown"
            }
        }

        /**
         * Caller pairs go in first, so the four fixed keys override any caller pair with the same
         * name.
         */
        fun productSummaryParams(product: ProductSummary, count: Int, vararg params: Pair<String, Any?>): HashMap<String, Any?> {
            val eventParams = HashMap<String, Any?>()
            eventParams.putAll(params)
            eventParams["product_id"] = product.productId
            eventParams["count"] = count
            eventParams["media-listing-priority"] = product.isAds.toString()
            eventParams["favorite_pharmacies"] = product.isInFavoritePharmacy
            return eventParams
        }

        /**
         * Same layout as productSummaryParams, read from a ProductInfo.
         */
        fun productInfoParams(product: ProductInfo, count: Int, vararg params: Pair<String, Any?>): HashMap<String, Any?> {
            val eventParams = HashMap<String, Any?>()
            eventParams.putAll(params)
            eventParams["product_id"] = product.productId
            eventParams["count"] = count
            eventParams["media-listing-priority"] = product.isAds.toString()
            eventParams["favorite_pharmacies"] = product.isInFavoritePharmacy
            return eventParams
        }

        /**
         * A null status gives only the method name, a status alone gives a nested map with
         * "status", and a status with a state adds "state" beside it.
         */
        fun authMethodPair(method: AuthType, status: Boolean? = null, state: String? = null): Pair<String, Any?> {
            return when {
                status == null -> "method" to method.eventName
                state == null -> "method" to mapOf(method.eventName to mapOf("status" to if (status) "success" else "fail"))
                else -> "method" to mapOf(method.eventName to mapOf("status" to if (status) "success" else "fail", "state" to state))
            }
        }

        /**
         * Initialises Firebase and builds the Firebase and AppMetrica clients needed by the
         * constructor.
         */
        fun create(
            appContext: AppContext,
            application: Application,
            features: AppFeatures,
        ): Event {
            // Must run before FirebaseAnalytics.getInstance so the analytics client finds an
            // initialised default app.
            FirebaseApp.initializeApp(application)
            val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

            // The reporter is tied to the API key read from the string resource; it is used only
            // for the ecommerce events.
            val reporter = AppMetrica.getReporter(application, application.getString(R.string.appmetrica_api_key))
            return Event(firebaseAnalytics, reporter, appContext, features)
        }
    }
    //endregion
}
