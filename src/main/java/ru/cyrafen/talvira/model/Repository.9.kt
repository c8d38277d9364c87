/*
 * Keeps app settings and session values in properties backed by the shared-preferences delegates
 * passed in, and forwards pharmacy and map queries to Api. Each property's get and set go through
 * its delegate, as Kotlin property delegation requires. The query methods call Api inside the
 * project's async helper and unwrap the response's result, giving null when Api returns null. Two
 * queries take their city from the stored selectedCityId when no cityId is passed, so that value
 * should be saved first.
 */
package ru.cyrafen.talvira.model

import android.location.Location
import com.google.android.gms.maps.model.LatLngBounds
import ru.cyrafen.talvira.utils.SharedPrefsBooleanDelegate
import ru.cyrafen.talvira.utils.SharedPrefsFloatDelegate
import ru.cyrafen.talvira.utils.SharedPrefsIntDelegate
import ru.cyrafen.talvira.utils.SharedPrefsLongDelegate
import ru.cyrafen.talvira.utils.SharedPrefsStringDelegate
import ru.cyrafen.talvira.utils.async

class Repository(
        private val api: Api,
        sessionTokenDelegate: SharedPrefsStringDelegate,
        cartIdDelegate: SharedPrefsStringDelegate,
        chatTokenDelegate: SharedPrefsStringDelegate,
        chatWelcomeMessageDelegate: SharedPrefsStringDelegate,
        fcmTokenDelegate: SharedPrefsStringDelegate,
        googleAdvertisingIDDelegate: SharedPrefsStringDelegate,
        appRatedDelegate: SharedPrefsBooleanDelegate,
        finishedCountDelegate: SharedPrefsIntDelegate,
        selectedCityIdDelegate: SharedPrefsLongDelegate,
        selectedCityAliasDelegate: SharedPrefsStringDelegate,
        deliveryAvailabilityDelegate: SharedPrefsBooleanDelegate,
        cityLatitudeDelegate: SharedPrefsFloatDelegate,
        cityLongitudeDelegate: SharedPrefsFloatDelegate,
        isNotificationEnabledDelegate: SharedPrefsBooleanDelegate,
        isMailingEnabledDelegate: SharedPrefsBooleanDelegate,
        lastFavoriteProductsCountDelegate: SharedPrefsIntDelegate,
        deliveryAddressDelegate: SharedPrefsStringDelegate,
        userInfoDelegate: SharedPrefsStringDelegate,
        cityBoundsDelegate: SharedPrefsStringDelegate,
        searchAddressHistoryDelegate: SharedPrefsStringDelegate,
        searchProductHistoryDelegate: SharedPrefsStringDelegate
) {

    private var cart: CartInfo? = null

    /**
     * Any class can read the token, but only code inside Repository can assign it.
     */
    var sessionToken: String by sessionTokenDelegate
        private set

    var cartId: String by cartIdDelegate

    var chatToken: String by chatTokenDelegate

    var chatWelcomeMessage: String by chatWelcomeMessageDelegate

    var fcmToken: String by fcmTokenDelegate

    var googleAdvertisingID: String by googleAdvertisingIDDelegate

    var appRated: Boolean by appRatedDelegate

    var finishedCount: Int by finishedCountDelegate

    var selectedCityId: Long by selectedCityIdDelegate

    var selectedCityAlias: String by selectedCityAliasDelegate

    var deliveryAvailability: Boolean by deliveryAvailabilityDelegate

    var cityLatitude: Float by cityLatitudeDelegate

    var cityLongitude: Float by cityLongitudeDelegate

    var isNotificationEnabled: Boolean by isNotificationEnabledDelegate

    var isMailingEnabled: Boolean by isMailingEnabledDelegate

    var lastFavoriteProductsCount: Int by lastFavoriteProductsCountDelegate

    /**
     * These private string values are nullable, unlike the public string properties, and no public
     * member of Repository exposes them.
     */
    private var deliveryAddress: String? by deliveryAddressDelegate

    private var userInfo: String? by userInfoDelegate

    private var cityBounds: String? by cityBoundsDelegate

    private var searchAddressHistory: String? by searchAddressHistoryDelegate

    private var searchProductHistory: String? by searchProductHistoryDelegate

    /**
     * Api takes the arguments in a different order from this method: cityId comes before bounds
     * and zoom.
     */
    fun getMapCluster(
            cart: List<ShortCart>,
            filters: PharmFilter,
            bounds: LatLngBounds,
            zoom: Int,
            cityId: Long
    ) = async { api.getMapCluster(cart, filters, cityId, bounds, zoom)?.result }

    /**
     * The default for cityId is read from the delegate on each call, so it follows the latest
     * stored selection. start and count are passed to Api unchanged.
     */
    fun getPharmList(
            cart: List<ShortCart>,
            type: PharmListType,
            filters: PharmFilter,
            location: Location,
            start: Int,
            count: Int,
            cityId: Long = selectedCityId
    ) = async { api.getPharmList(cart, filters, cityId, type, location, start, count)?.result }

    /**
     * Returns the statistics result from the Api response, or null when Api returns null.
     */
    fun getPharmStatistics(
            cart: List<ShortCart>,
            filters: PharmFilter,
            cityId: Long = selectedCityId
    ) = async { api.getPharmStatistics(cart, filters, cityId)?.result }

    fun getHolidayNotice() = async { api.getHolidayNotice()?.result }

    companion object {

        /**
         * Treats the receiver as a millisecond timestamp. For hrs = 2 the limit is 7,200,000 ms,
         * so a timestamp from one hour ago (3,600,000 ms) gives true. Multiplying by 1000L keeps
         * the arithmetic in Long, which avoids Int overflow for large hrs. A future timestamp
         * gives a negative difference, so the result is also true.
         */
        fun Long.youngerThan(hrs: Int) = System.currentTimeMillis() - this < hrs * 1000L * 60 * 60

    }
}
