package ru.talvira.app.storage

import android.location.Location
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiDiscountCounters
import ru.talvira.api.model.ApiGeoObject
import ru.talvira.api.model.ApiLastStatus
import ru.talvira.api.model.ApiNewRepliesCounters
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiPromoCode
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.api.contextMode
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.CartInfo
import ru.talvira.app.model.local.User
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.model.storable.LastSeenProduct
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.model.storable.MapState
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.RegionInfo
import ru.talvira.app.model.storable.Version

/**
 * Local app state; the default getters below derive city and geo values from city and userCart.
 */
interface LocalData {

    val appVersion: Long

    val userId: Long

    val lastLocationUpdate: Long

    fun setLastSyncTime(time: ZonedDateTime)

    val lastSyncTime: ZonedDateTime

    val zoneId: ZoneId

    val isNotificationsEnabled: Boolean

    val discountCounters: ApiDiscountCounters

    fun setDiscountCounters(counters: ApiDiscountCounters)

    val cartContextState: CartContextState

    val newRepliesCounters: ApiNewRepliesCounters

    fun observeRegion(): Flow<RegionInfo?>

    val regionCount: Int

    val viewedProductIds: Set<Long>

    val compareProductIds: Set<Long>

    fun setCityName(cityName: String)

    fun setRegionName(regionName: String)

    fun setUser(user: User)

    fun isPhoneSaved(phone: String): Boolean

    fun clearCart()

    fun setSmsEnabled(isSmsOn: Boolean)

    fun setPushEnabled(isPushOn: Boolean)

    fun observeFavorites(): Flow<*>

    fun setDeliveryFilter(filter: DeliveryFilter)

    fun setRegionId(regionId: Long)
    fun setSelectedCity(city: ApiCity)

    val accessToken: String
    val version: Version
    fun setLastStatus(status: ApiLastStatus)

    val lastStatus: ApiLastStatus?

    fun clearUser()

    fun setMap(map: MapState)

    val map: MapState

    fun setDeliveryAddress(address: ApiDeliveryAddress)

    val deliveryFilter: DeliveryFilter

    fun setCartChanged(isChanged: Boolean)

    fun setFavoritesScreenPage(page: FavoritesScreenPage)

    val favoritesScreenPage: FavoritesScreenPage

    val phone: String

    val isGeoEnabled: Boolean

    val cityUpdatedAt: Long

    fun setNotificationsEnabled(enabled: Boolean)

    fun setMapEnabled(enabled: Boolean)

    val isMapShown: Boolean

    fun setLastOrderCounters(counters: ApiOrderCounters)

    val userName: String

    val cartId: Long

    val favoritePharmacyIds: Set<Long>

    val favoriteProductIds: Set<Long>

    val currentCart: CartInfo

    fun setPromoCode(promoCode: ApiPromoCode)

    val isSmsEnabled: Boolean

    val isCityChosen: Boolean

    val isRegionChosen: Boolean

    val isOnboardingShown: Boolean

    val isCartLoaded: Boolean

    val deviceToken: String

    val city: ApiCity?

    val referrer: String

    fun setReferrer(referrer: String)

    val regionInfo: RegionInfo
        get() = RegionInfo(cityId, geoObjectId)
    fun setVersionCode(versionCode: Int)

    val versionCode: Int

    fun setDeviceToken(token: String)

    val profile: ApiProfile

    val isMetroEnabled: Boolean

    val isAddressConfirmed: Boolean

    fun setMetroShown(flag: Boolean)

    fun addLocationSuggestion(locationSuggestion: LocationSuggestion)

    val deliveryAddress: ApiDeliveryAddress?

    fun setEmail(email: String)

    val promoCode: ApiPromoCode?

    val isFirstLaunch: Boolean

    fun setMetroEnabled(enabled: Boolean)

    val userCart: ApiUserCartResponse?

    fun setDebugMode(debug: Boolean)

    fun setUserId(userId: Long)

    val isMapDialogShown: Boolean

    fun setAddressId(addressId: Long)

    fun setSuggestAddress(addr: ApiSuggestAddress)

    fun observeUser(): Flow<*>

    fun observeCity(): Flow<*>

    val location: Location

    fun setSearchQuery(query: String)

    fun setLocation(location: Location)

    val isPromoApplied: Boolean

    val sessionId: String

    val language: String

    fun setLang(lang: String)

    val cartItemCount: Int

    val favoritesCount: Int

    val geoObject: ApiGeoObject?
        get() = userCart?.cartContext?.geoObject

    val regionName: String

    fun addSearchHistory(query: String, limit: Int = 30)

    val searchHistory: List<String>

    val lastSeenProducts: List<LastSeenProduct>

    fun addLastSeenProduct(product: LastSeenProduct)

    fun removeSearchHistory(query: String)

    fun clearSearchHistory()

    fun setCartIdValue(value: Long)

    fun clearLastSeen()

    val user: User?

    val isDeliveryAvailable: Boolean
        get() {
            val context = contextMode(userCart)
            // Delivery counts as available only when contextMode(userCart) is empty and the city
            // has delivery; a null city or hasDelivery gives false.
            return !context.isNotEmpty() && city?.hasDelivery?.let { it } ?: false
        }

    val lastCartUpdate: Long

    fun setLastCartUpdate(time: Long)

    val lastSeenProduct: LastSeenProduct?

    val cityLatitude: Double
        get() = city?.let {
            // The cart's geo object overrides the city's coordinates, but only while a city is
            // set: with no city this is 0.0 even if a geo object exists. A city at 55.75 with a
            // geo object at 55.80 gives 55.80.
            geoObject?.latitude ?: it.latitude
        } ?: 0.0

    val cityLongitude: Double
        get() = city?.let {
            // Same precedence as cityLatitude: geo object first, then city, else 0.0.
            geoObject?.longitude ?: it.longitude
        } ?: 0.0

    val geoObjectId: Long?
        get() = userCart?.cartContext?.geoObjectId

    /**
     * A missing city or hasMetro flag means no metro.
     */
    fun hasMetro(): Boolean = city?.hasMetro ?: false

    val cityAlias: String
        get() = city?.alias ?: ""

    val cityId: Long
        get() = city?.cityId ?: -1L

    val cityName: String

    val cartCurrency: String

    val orderCounters: ApiOrderCounters?

    val locationSuggestion: LocationSuggestion

    fun observeLocation(): Flow<Location?>

    fun observeMapState(): Flow<MapState?>

    fun setCartInitialized(isInitialized: Boolean)

    fun setLocationSuggestion(locationSuggestion: LocationSuggestion?)

    val isCartEmpty: Boolean
        get() = orderCounters.let { it == null || it.total == 0 }

    val lastSeenTime: ZonedDateTime

    val productFilter: ProductFilter

    fun setProductFilter(productFilter: ProductFilter)

    val cartCount: Long

    fun observeCart(): Flow<*>

    val cityPrepositionalTitle: String
        get() = city?.prepositionalTitleRegion ?: ""

    fun setLastSearchQuery(query: String)

    enum class FavoritesScreenPage {
        Undefined,
        OpenPharmacies,
        OpenProducts
    }

}
