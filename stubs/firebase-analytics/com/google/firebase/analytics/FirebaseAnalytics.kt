// Stand-in for com.google.firebase:firebase-analytics (not served by the registry): FirebaseAnalytics with the members
// the app calls; logged events and user properties are kept in memory instead of being sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    private class LoggedEvent(val name: String, val params: Bundle?)

    private val loggedEvents = ArrayList<LoggedEvent>()
    private val userProperties = HashMap<String, String?>()
    private var collectionEnabled = true

    /**
     * Any name and parameters are accepted here, while Firebase drops events whose names break its
     * naming rules.
     */
    fun logEvent(name: String, params: Bundle?) {
        synchronized(this) {
            if (collectionEnabled) loggedEvents.add(LoggedEvent(name, params?.let { Bundle(it) }))
        }
    }

    fun setUserProperty(name: String, value: String?) {
        synchronized(this) { userProperties[name] = value }
    }

    /**
     * The setting lives only in this process and starts as true on each launch, while Firebase
     * keeps it across app sessions.
     */
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        synchronized(this) { collectionEnabled = enabled }
    }

    object Event {
        const val ADD_SHIPPING_INFO = "add_shipping_info"
        const val ADD_TO_CART = "add_to_cart"
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val PURCHASE = "purchase"
        const val SCREEN_VIEW = "screen_view"
        const val VIEW_CART = "view_cart"
    }

    object Param {
        const val COUPON = "coupon"
        const val CURRENCY = "currency"
        const val ITEMS = "items"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val PRICE = "price"
        const val QUANTITY = "quantity"
        const val SCREEN_CLASS = "screen_class"
        const val SCREEN_NAME = "screen_name"
        const val TRANSACTION_ID = "transaction_id"
        const val VALUE = "value"
    }

    companion object {
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = synchronized(this) {
            instance ?: FirebaseAnalytics().also { instance = it }
        }
    }
}
