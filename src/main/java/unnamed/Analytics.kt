/*
 * Sends the app's analytics to Firebase Analytics and AppMetrica, and records navigation as Sentry
 * breadcrumbs. Most tracking methods build a parameter map and pass it to reportEvent. reportEvent
 * adds the active experiments and the user type, drops null values, sends the event to AppMetrica,
 * and sends it to Firebase only when asked. AppPreferences is the shared state: every call reads
 * the session token, the experiments and the profile from it. The shopping and purchase methods
 * log standard Firebase e-commerce events, built from the item bundles that buildItemBundle makes.
 */
package unnamed

import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent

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

import java.util.Currency
import java.util.HashMap

import ru.talvira.api.model.ApiOrder
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.utils.DialogParams
import ru.talvira.app.utils.EventActionParams
import ru.talvira.app.utils.ScreenParams

class Analytics(
    val firebase: FirebaseAnalytics,
    val appMetrica: IReporter,
    val session: AppPreferences
) {

    init {
        // Collection is switched on as soon as the object is built, before any event can be
        // logged.
        firebase.setAnalyticsCollectionEnabled(true)
    }

    /**
     * Builds an AppMetrica user profile. The name attribute is set only when a session token
     * exists, and it falls back to "<empty>" when no stored profile or name is found. Each active
     * experiment becomes a custom string attribute keyed "Experiment_<name>".
     */
    fun updateUserProfile() {
        val userProfile = UserProfile.newBuilder()
        if (session.hasSessionToken()) {
            userProfile.apply(
                Attribute.name().withValue(
                    session.getUserProfile2()?.name ?: "<empty>"
                )
            )
        }
        session.getActiveExperiments().forEach {
            userProfile.apply(
                Attribute.customString("Experiment_${it.name}").withValue(
                    it.value
                )
            )
        }
        // The profile ID is null when no stored profile exists. The profile goes through the
        // static AppMetrica entry point, not the appMetrica reporter held by this class.
        AppMetrica.setUserProfileID(session.getUserProfile2()?.id?.toString())
        AppMetrica.reportUserProfile(userProfile.build())
    }

    fun setUserProperties(vararg pairs: Pair<String, String>) {
        for ((key, value) in pairs) {
            // Blank values are never sent to Firebase; those keys are skipped.
            if (value.isNotBlank()) {
                firebase.setUserProperty(key, value)
            }
        }
    }

    /**
     * Experiment keys and user_type are written after the caller's params, so they replace caller
     * keys with the same name. For example, {"a" to null, "b" to 1} with one experiment X=v and a
     * token present becomes {"b":1, "Experiment_X":"v", "user_type":"authorized"}.
     */
    fun reportEvent(name: String, params: Map<String, Any?> = emptyMap(), useFirebase: Boolean = false) {
        val modParams = params.toMutableMap().also { map ->
            session.getActiveExperiments().forEach { v ->
                map["Experiment_${v.name}"] = v.value
            }
            map["user_type"] = getUserType()
        }
        // Null values are removed here, so neither backend ever receives a null value.
        val filteredParams =
            modParams.filter { it.value != null }.mapValues { it.value!! }

        AppMetrica.reportEvent(name, filteredParams)
        if (useFirebase) {
            // bundleOf accepts only values a Bundle can hold, so Firebase logging needs every
            // remaining value to be such a type.
            firebase.logEvent(name, bundleOf(*filteredParams.toList().toTypedArray()))
        }
    }

    fun reportEventPairs(name: String, vararg pairs: Pair<String, Any?>, useFirebase: Boolean) {
        // If a key appears in more than one pair, the last pair wins.
        reportEvent(name, mutableMapOf(*pairs), useFirebase)
    }

    fun getUserType(): String = if (session.hasSessionToken()) "authorized" else "unauthorized"

    fun trackScreenView(fragment: androidx.fragment.app.FragmentActivity?, screenName: String) {
        // The activity is only checked for null. Nothing is logged when it is null.
        fragment?.let {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            firebase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        }
    }

    fun trackScreenTransition(
        screen: ScreenParams,
        previous: ScreenParams?,
    ) {
        val previousValue = previous?.screen
        val nextValue = screen.screen

        // The previous screen's params go in first, so the new screen's values win on key clashes.
        val eventParams = HashMap<String, Any?>()
        if (previous != null) {
            eventParams.putAll(previous.collectParams())
        }
        eventParams.putAll(screen.collectParams())

        // Sentry breadcrumb describing the navigation step
        val breadcrumb = io.sentry.Breadcrumb()
        breadcrumb.category = "com.example.store"
        breadcrumb.level = io.sentry.SentryLevel.DEBUG
        breadcrumb.type = "navigation"
        breadcrumb.setData("from", previousValue?.trackingName())
        breadcrumb.setData("to", nextValue.trackingName())
        // Every param is copied into the breadcrumb as a string, and a null value becomes "null".
        eventParams.forEach { (key, value) ->
            breadcrumb.setData(key, value.toString())
        }
        io.sentry.Sentry.addBreadcrumb(breadcrumb)

        // source and user_type are added after the breadcrumb is sent, so they appear only in the
        // analytics event.
        eventParams["source"] = previousValue?.trackingName()
        eventParams["user_type"] = getUserType()

        reportEvent(nextValue.eventName(), eventParams)
    }

    /**
     * Works like trackScreenTransition, but the origin is a NavigationSource. The extra pairs
     * override the screen's own params, and "source" overrides any pair with that key.
     */
    fun trackScreenNavigation(
        screen: ScreenParams,
        source: NavigationSource,
        vararg pairs: Pair<String, Any?>,
    ) {
        val screenId = screen.screen
        val eventParams = HashMap<String, Any?>()
        eventParams.putAll(screen.collectParams())
        eventParams.putAll(pairs)

        // Sentry breadcrumb describing the navigation step
        val breadcrumb = io.sentry.Breadcrumb()
        breadcrumb.category = "com.example.store"
        breadcrumb.level = io.sentry.SentryLevel.DEBUG
        breadcrumb.type = "navigation"
        breadcrumb.setData("from", source.trackingName())
        breadcrumb.setData("to", screenId.trackingName())
        eventParams.forEach { (key, value) ->
            breadcrumb.setData(key, value.toString())
        }
        io.sentry.Sentry.addBreadcrumb(breadcrumb)

        eventParams["source"] = source.trackingName()
        eventParams["user_type"] = getUserType()

        reportEvent(screenId.eventName(), eventParams)
    }

    /**
     * Takes a bare ScreenId, so the event carries only the given pairs plus source and user_type.
     */
    fun trackNavigation(
        screen: ScreenId,
        source: NavigationSource,
        vararg params: Pair<String, Any?>
    ) {
        val eventParams = HashMap<String, Any?>()
        eventParams.putAll(params)

        // Sentry breadcrumb describing the navigation step
        val breadcrumb = io.sentry.Breadcrumb()
        breadcrumb.category = "com.example.store"
        breadcrumb.level = io.sentry.SentryLevel.DEBUG
        breadcrumb.type = "navigation"
        breadcrumb.setData("from", source.trackingName())
        breadcrumb.setData("to", screen.trackingName())
        eventParams.forEach { (key, value) ->
            breadcrumb.setData(key, value.toString())
        }
        io.sentry.Sentry.addBreadcrumb(breadcrumb)

        eventParams["source"] = source.trackingName()
        eventParams["user_type"] = getUserType()

        val eventName = screen.eventName()
        reportEvent(eventName, eventParams)
    }

    fun trackParamsAction(
        screen: ScreenParams,
        name: String,
        vararg params: Pair<String, Any?>?,
    ) {
        // The event name is "<screenName> action: <name>". For example, screen "Cart" and name
        // "Pay" give "Cart action: Pay".
        reportEvent(
            "${screen.screen.screenName} action: $name",
            screen.collectParams(*params),
        )
    }

    fun trackScreenAction(
        screen: ScreenId,
        name: String,
        params: Map<String, Any?>,
        vararg otherParams: Map<String, Any?>,
    ) {
        // With no extra maps, params is passed on unchanged. Otherwise the maps are merged left to
        // right, and later maps override earlier keys.
        val groupedParams = if (params.isEmpty() && otherParams.isEmpty()) {
            emptyMap()
        } else if (otherParams.isNotEmpty()) {
            val result = HashMap<String, Any?>()
            result.putAll(params)
            otherParams.forEach {
                result.putAll(it)
            }
            result
        } else {
            params
        }

        val eventName = "${screen.screenName} action: $name"
        reportEvent(eventName, groupedParams)
    }

    fun trackScreenActionPairs(
        screen: ScreenId,
        name: String,
        vararg params: Pair<String, Any>,
    ) = trackScreenAction(screen, name, mapOf(*params))

    fun trackAction(
        screen: EventActionParams,
        name: String,
        vararg pairs: Pair<String, Any?>,
    ) {
        // Only ScreenParams and DialogParams are handled. Any other EventActionParams type throws
        // NoWhenBranchMatchedException.
        when(screen) {
            is ScreenParams -> reportEvent(
                "${screen.screen.screenName} action: $name",
                screen.collectParams(*pairs)
            )
            is DialogParams -> reportEvent(
                "${screen.dialogName} action: $name",
                screen.collectParams(*pairs)
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun trackAddToCart(productInfo: ProductInfo, quantity: Int) {
        firebase.logEvent(FirebaseAnalytics.Event.ADD_TO_CART) {
            param(FirebaseAnalytics.Param.ITEMS, arrayOf(buildItemBundle(productInfo, quantity)))
            param(FirebaseAnalytics.Param.CURRENCY, "RUB")
            // VALUE is the single-unit minimum price whatever the quantity, while the item bundle
            // carries the quantity.
            param(FirebaseAnalytics.Param.VALUE, productInfo.offer().minPrice.toDouble())
        }
    }

    fun trackBeginCheckout(productInfo: ProductInfo, quantity: Int) {
        firebase.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT) {
            // Here VALUE is the unit minimum price times the quantity. For example, a price of 150
            // and a quantity of 3 give 450.0.
            val totalPrice = (productInfo.offer().minPrice * quantity).toDouble()
            param(FirebaseAnalytics.Param.ITEMS, arrayOf(buildItemBundle(productInfo, quantity)))
            param(FirebaseAnalytics.Param.CURRENCY, "RUB")
            param(FirebaseAnalytics.Param.VALUE, totalPrice)
        }
    }

    fun trackPurchase(
        order: ApiOrder,
        coupon: String?,
        bonuses: Int?,
    ) {
        for (product in order.products) {
            // AppMetrica revenue is in micros, so a price of 199.5 becomes 199500000. One revenue
            // report is sent per order line, each carrying the order ID in a JSON payload.
            val revenue = Revenue.newBuilder((product.price * 1_000_000).toLong(), Currency.getInstance("RUB"))
                .withProductID("${product.productId} ${product.title}")
                .withPayload("{\"OrderID\":\"${order.orderId}\"}")
                .withQuantity(product.count)
                .build()
            AppMetrica.reportRevenue(revenue)
        }

        firebase.logEvent(FirebaseAnalytics.Event.PURCHASE) {
            param(FirebaseAnalytics.Param.TRANSACTION_ID, order.orderId.toString())
            param(FirebaseAnalytics.Param.ITEMS, order.products.map {
                buildItemBundle(it.asProductInfo(), it.count)
            }.toTypedArray())
            param(FirebaseAnalytics.Param.CURRENCY, "RUB")
            param(FirebaseAnalytics.Param.VALUE, order.amount.toDouble())
            // A coupon code takes precedence. Positive bonuses alone report the coupon "bonuses",
            // and otherwise no coupon is sent.
            if (!coupon.isNullOrBlank()) {
                param(FirebaseAnalytics.Param.COUPON, coupon)
            } else if (bonuses != null && bonuses > 0) {
                param(FirebaseAnalytics.Param.COUPON, "bonuses")
            }
        }
        // Any type other than "pickup" or "delivery", including an unknown one, is reported as
        // "cart".
        val orderFlow = when (order.type) {
            "pickup" -> "fast order"
            "delivery" -> "delivery"
            else -> "cart"
        }

        val ecommerceOrder = ECommerceOrder(
            order.orderId.toString(),
            order.products.map { product ->
                ECommerceCartItem(
                    ECommerceProduct(product.productId.toString()).apply {
                        name = product.title
                    },
                    ECommercePrice(ECommerceAmount(product.price.toDouble(), "RUB")),
                    product.count.toDouble()
                )
            }
        )
        // The e-commerce purchase goes through the appMetrica reporter held by this class, not the
        // static entry point.
        appMetrica.reportECommerce(ECommerceEvent.purchaseEvent(ecommerceOrder))

        // itemsCount sums the line counts, so lines with counts 2 and 3 give 5. amount is
        // amountTotal, while the Firebase VALUE above uses amount.
        reportEventPairs(
            "purchase",
            "flow" to orderFlow,
            "amount" to order.amountTotal,
            "itemsCount" to order.products.sumOf { it.count },
            useFirebase = false
        )
    }

    fun trackCaptcha(captchaId: String, error: String?) {
        val eventName = "Captcha $captchaId"
        // A null or blank error sends the bare event, with no error parameter.
        if (!error.isNullOrBlank()) {
            reportEventPairs(
                eventName,
                "error" to error,
                useFirebase = false
            )
        } else {
            reportEvent(eventName)
        }
    }

    fun trackPushSent(event: ProductEvent) {
        // The push events are also sent to Firebase, unlike most other custom events.
        reportEventPairs(
            "Push sent",
            "name" to event.eventName,
            useFirebase = true,
        )
    }

    fun trackPushOpened(event: ProductEvent) {
        reportEventPairs(
            "Push opened",
            "name" to event.eventName,
            useFirebase = true,
        )
    }

    fun trackPushScheduleCancelled(event: ProductEvent) {
        reportEventPairs(
            "Push schedule cancelled",
            "name" to event.eventName,
            useFirebase = true,
        )
    }

    companion object {
        /**
         * Builds the Firebase item bundle for one product. The category is an empty string when
         * the product has none, and the price is the offer's minimum price.
         */
        fun buildItemBundle(productInfo: ProductInfo, quantity: Int) = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, productInfo.productId.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, productInfo.title)
            putInt(FirebaseAnalytics.Param.QUANTITY, quantity)
            putString(FirebaseAnalytics.Param.CURRENCY, "RUB")
            putString(
                FirebaseAnalytics.Param.ITEM_CATEGORY,
                productInfo.category?.let { CategoryNames.categoryName(it) } ?: ""
            )
            putDouble(FirebaseAnalytics.Param.PRICE, productInfo.offer().minPrice.toDouble())
        }
    }
}
