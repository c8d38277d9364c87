/*
 * Keeps session, cart, city and user state for the app. Each value lives in SharedPreferences
 * behind a delegate property with a default, so it persists across restarts. Structured values
 * (delivery address, user, search histories, chat welcome message) are stored as Gson JSON in
 * private string properties; their getters return null while the stored string is blank, and their
 * setters write an empty string to clear. selectCity writes the city fields in one step, and
 * getCityBounds later parses the bounds string it stored. Network reads go through the injected
 * Api, wrapped in async.
 */
package ru.cyrafen.talvira.model

import android.content.SharedPreferences
import android.location.Location
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.cyrafen.talvira.screens.account.ChatScreen
import ru.cyrafen.talvira.utils.SharedPrefsBooleanDelegate
import ru.cyrafen.talvira.utils.SharedPrefsFloatDelegate
import ru.cyrafen.talvira.utils.SharedPrefsIntDelegate
import ru.cyrafen.talvira.utils.SharedPrefsLongDelegate
import ru.cyrafen.talvira.utils.SharedPrefsStringDelegate
import ru.cyrafen.talvira.utils.async

class Repository(
    private val sharedPreferences: SharedPreferences,
    private val api: Api
) {
    /**
     * The delegates take a provider lambda rather than the preferences object; this one always
     * returns the constructor's instance.
     */
    private val sharedPrefsProvider: () -> SharedPreferences = { sharedPreferences }
    var sessionToken: String by
        SharedPrefsStringDelegate(sharedPrefsProvider, "")
    var cartId: String by SharedPrefsStringDelegate(sharedPrefsProvider, "")
    var chatToken: String by
        SharedPrefsStringDelegate(sharedPrefsProvider, "")
    var chatWelcomeMessage: String by
        SharedPrefsStringDelegate(sharedPrefsProvider, "")
    var fcmToken: String by SharedPrefsStringDelegate(sharedPrefsProvider, "")
    var googleAdvertisingID: String by SharedPrefsStringDelegate(sharedPrefsProvider, "")
    var appRated: Boolean by SharedPrefsBooleanDelegate(sharedPrefsProvider, false)
    var finishedCount: Int by SharedPrefsIntDelegate(sharedPrefsProvider, -1)
    var selectedCityId: Long by SharedPrefsLongDelegate(sharedPrefsProvider, -1L)
    var selectedCityAlias: String by SharedPrefsStringDelegate(sharedPrefsProvider, "")
    var deliveryAvailability: Boolean by
        SharedPrefsBooleanDelegate(sharedPrefsProvider, true)

    var cityLatitude: Float by
        SharedPrefsFloatDelegate(sharedPrefsProvider, 0.0F)
    var cityLongitude: Float by
        SharedPrefsFloatDelegate(sharedPrefsProvider, 0.0F)

    /**
     * Kept in memory only, so it is null again in a new Repository instance.
     */
    var lastUserLocation : Location? = null

    /**
     * False both when no cart is loaded and when the loaded cart has an empty list.
     */
    val cartFilled : Boolean
        get() = cart?.cart?.isNotEmpty() ?: false
    var cart: CartInfo? = null
        /**
         * Mirrors the cart id into the persisted cartId, or an empty string when the cart is
         * cleared, so the id outlives the in-memory cart.
         */
        private set(cartInfo) {
            cartId = cartInfo?.cartId ?: ""
            field = cartInfo
        }

    var isNotificationEnabled: Boolean by SharedPrefsBooleanDelegate(sharedPrefsProvider, true)
    var isMailingEnabled: Boolean by SharedPrefsBooleanDelegate(sharedPrefsProvider, true)
    var lastFavoriteProductsCount: Int by SharedPrefsIntDelegate(sharedPrefsProvider, 0)

    // Raw JSON / string values backing the typed accessors below
    private var deliveryAddress: String by SharedPrefsStringDelegate(sharedPrefsProvider, "")
    private var userInfo: String by SharedPrefsStringDelegate(sharedPrefsProvider, "")
    private var cityBounds: String by SharedPrefsStringDelegate(sharedPrefsProvider, "")
    private var searchAddressHistory: String by SharedPrefsStringDelegate(sharedPrefsProvider, "")
    private var searchProductHistory: String by SharedPrefsStringDelegate(sharedPrefsProvider, "")

    fun getDeliveryAddress(): DeliveryAddress? {
        // A blank string is what setDeliveryAddress writes for null, so this check makes a cleared
        // address read back as null instead of reaching Gson.
        if (deliveryAddress.isBlank()) return null

        return Gson().fromJson<DeliveryAddress>(
            deliveryAddress,
            object : TypeToken<DeliveryAddress>() {}.type
        )
    }

    fun setDeliveryAddress(addr: DeliveryAddress?) {
        if (addr != null)
            deliveryAddress = Gson().toJson(addr)
        else
            deliveryAddress = ""
    }

    fun getChatWelcomeMessageHistory(): ChatScreen.Message? {
        if (chatWelcomeMessage.isBlank()) return null

        return Gson().fromJson<ChatScreen.Message>(
            chatWelcomeMessage,
            object : TypeToken<ChatScreen.Message>() {}.type
        )
    }

    /**
     * A stored message wins: the first call stores A, and a later call with B still writes A back.
     * The argument is used only when nothing is stored yet.
     */
    fun addToChatWelcomeMessageHistory(message: ChatScreen.Message) {
        chatWelcomeMessage =
            Gson().toJson(getChatWelcomeMessageHistory() ?: message)
    }

    fun getSearchAddressHistory(): MutableList<AddressModel>? {
        if (searchAddressHistory.isBlank()) return null

        return Gson().fromJson<MutableList<AddressModel>>(
            searchAddressHistory,
            object : TypeToken<MutableList<AddressModel>>() {}.type
        )
    }

    fun addSearchAddressHistory(addr: AddressModel) {
        // Moves the entry to the front without duplicating it, matched by equals. With history [A,
        // B], adding B gives [B, A]; the list is never trimmed.
        val addrList = getSearchAddressHistory()?.apply {
            remove(addr)
            add(0, addr)
        } ?: mutableListOf(addr)

        searchAddressHistory =
            Gson().toJson(addrList)
    }

    fun getSearchHistory(): MutableList<String>? {
        if (searchProductHistory.isBlank()) return null

        return Gson().fromJson<MutableList<String>>(
            searchProductHistory,
            object : TypeToken<MutableList<String>>() {}.type
        )
    }

    fun addSearchHistory(catalogItem: String) {
        // Blank terms are dropped before they reach the stored history.
        if (catalogItem.isBlank()) return
        val productList = getSearchHistory()?.apply {
            remove(catalogItem)
            add(0, catalogItem)
        } ?: mutableListOf(catalogItem)

        searchProductHistory =
            Gson().toJson(productList)
    }

    fun getUserInfo(): User? {
        if (userInfo.isBlank()) return null

        return Gson().fromJson<User>(
            userInfo,
            object : TypeToken<User>() {}.type
        )
    }

    fun setUserInfo(user: User?) {
        if (user != null)
            userInfo = Gson().toJson(user)
        else
            userInfo = ""
    }

    /**
     * Overwrites every stored city field together, and narrows the coordinates from Double to
     * Float.
     */
    fun selectCity(city: CityInfo) {
        selectedCityId = city.cityId
        selectedCityAlias = city.alias
        deliveryAvailability = city.hasDelivery
        cityLatitude = city.latitude.toFloat()
        cityLongitude = city.longitude.toFloat()
        setCityBoundsString(city.rectangle)
    }

    private fun setCityBoundsString(newCityBounds: String) {
        cityBounds = newCityBounds
    }

    // Bounds are stored as "lat,lng|lat,lng"
    fun getCityBounds(): LatLngBounds? {
        var bounds : LatLngBounds? = null
        if(cityBounds.isNotBlank()) {
            // The first part before "|" becomes northEast and the second becomes southWest, each
            // split on ",".
            val sharedPoints = cityBounds.split("|")
            val northEastArray = sharedPoints[0].split(",")
            val southWestArray = sharedPoints[1].split(",")

            try {
                val northEast = LatLng(northEastArray[0].toDouble(), northEastArray[1].toDouble())
                val southWest = LatLng(southWestArray[0].toDouble(), southWestArray[1].toDouble())
                Log.d("City bounds", "NorthEast[$northEast] SouthWest[$southWest]")
                bounds = LatLngBounds(northEast, southWest)
            }
            catch (e: NumberFormatException) { }
        }
        return bounds
    }

    fun getCities() = async {
        api.getCities()?.result
    }

    /**
     * The default is read at call time, so the call uses whichever city was selected last, or -1L
     * if none has been selected.
     */
    fun getStations(cityId : Long = selectedCityId) = async {
        api.getStations(cityId, sessionToken)?.result
    }

    companion object {
        /**
         * The receiver is a millisecond timestamp. The Long multiplier keeps hrs * 3600000L from
         * overflowing Int. For hrs = 2 the limit is 7,200,000 ms, so a timestamp one hour old
         * gives 3,600,000 < 7,200,000, which is true; any future timestamp also returns true.
         */
        fun Long.youngerThan(hrs: Int): Boolean {
            return System.currentTimeMillis() - this < hrs * 3600000L
        }
    }
}
