/*
 * Declares the state the app keeps on the device: stored settings, tokens, notification flags,
 * timestamps and ids, the signed-in profile, the cart, and search and address history. Values that
 * change at runtime also come as Flow or StateFlow properties beside their plain snapshots, such
 * as userCart with cartFlow, so screens can either read them once or observe them. Most members
 * are abstract and the implementation decides how they persist. The default members at the end are
 * recomputed on every read, never stored, so they always reflect the current region and cart.
 */
package ru.talvira.app.storage

import android.location.Location
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiDiscountCounters
import ru.talvira.api.model.ApiGeoObject
import ru.talvira.api.model.ApiLastStatus
import ru.talvira.api.model.ApiNewRepliesCounters
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiProfileRegister
import ru.talvira.api.model.ApiPromocodeBanner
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
import ru.talvira.app.model.storable.UTMData
import ru.talvira.app.model.storable.Version

/**
 * Local app state; the default getters below derive city and geo values from selectedRegion and
 * userCart.
 */
interface LocalData {

    var productFilter: ProductFilter?

    var deliveryFilter: DeliveryFilter?

    var location: Location?

    var locationSuggestion: LocationSuggestion?

    var userPhone: String

    var cartId: String

    var userProfile: ApiProfile?

    var chatTokenBradeTro: String

    val lastStatusFlow: StateFlow<ApiLastStatus?>

    var installReferrerUri: String

    var lastDeepLinkUri: String

    var lastOrderStats: ApiOrderCounters?

    var lastRepliesCounters: ApiNewRepliesCounters?

    var lastActiveRemindersCount: Int

    var cssRulesCache: String

    var firstInitializationTimeline: ZonedDateTime?

    var selectedRegion: ApiCity?

    var registrationFlagSendMarketing: Boolean

    var timeoutSMSTimeline: Long

    var timeoutCallTimeline: Long

    var suggestedRegionId: Long

    var lastDetectedLocation: LocationSuggestion?

    var onboardingFeaturesInOrderDetailsShown: Boolean

    /**
     * A mutable set: callers add and remove ids on it in place rather than assigning a new set.
     */
    val orderDeliveryTimeChangedHidden: MutableSet<Long>

    var lastSeenProduct: LastSeenProduct?

    var lastSeenProductTimeline: Long

    var lastSeenProductNotificationTimeline: Long

    var pleaseReturnNotificationEnabled: Boolean

    var notificationsOnboardingShown: Boolean

    var tutorialOnboardingShown: Boolean

    var notificationsOrderDetailsPushEnabled: Boolean

    var cardFilledNotificationUUID: String

    var lastSeenProductNotificationUUID: String

    var pleaseReturnNotificationUUID: String

    var lastFavoriteScreenScreenState: FavoritesScreenPage

    val version: Version

    var lastMapState: MapState?

    var lastReferralInfo: ApiDiscountCounters?

    var lastPromocodeInfo: ApiPromocodeBanner?

    val shownAnnouncementIds: MutableSet<Long>

    var lastAnnounceShowTimeline: ZonedDateTime?

    /** Feed entries created up to this time (microseconds, as createdAt) count as read. */
    var lastReadNotificationTimeline: Long

    /** When the installed app was last updated. */
    fun appUpdateTime(): ZonedDateTime?

    var favoriteProductIds: Set<Long>

    var subscribedProductIds: Set<Long>

    var sendCartFilledNotification: Boolean

    /**
     * StateFlow counterpart of cartInfo; the flows below pair with userCart and cartContext in the
     * same way.
     */
    val cartInfoFlow: StateFlow<CartInfo>

    /**
     * Nullable, so observers must handle having no cart, as the default getters below do through
     * userCart.
     */
    val cartFlow: StateFlow<ApiUserCartResponse?>

    val cartContextFlow: StateFlow<CartContextState>

    var cartNotificationPartialCartShown: Boolean

    var shouldShowReferralBanner: Boolean

    var chatUserInfo: User?

    var paymentUserInfo: User?

    var paymentPromoCode: String

    var paymentDeliveryAddress: ApiDeliveryAddress?

    var userSignInTimeline: ZonedDateTime?

    val timeZone: ZoneId

    val isLoggedIn: Boolean

    val userProfileFlow: Flow<ApiProfile?>

    val lastOrderStatsFlow: Flow<ApiOrderCounters?>

    val lastRepliesCountersFlow: Flow<ApiNewRepliesCounters?>

    val favoriteProductIdsFlow: Flow<Set<Long>>

    val subscribedProductIdsFlow: Flow<Set<Long>>

    var lastStatus: ApiLastStatus?

    val cartInfo: CartInfo

    val userCart: ApiUserCartResponse?

    val cartContext: CartContextState

    var fcmToken: String

    var hmsToken: String

    var appMetricaDeviceId: String

    var appsflyerId: String

    val squareBannersCount: Int

    val maxProductQuantityInCart: Int

    val squareBannersDurationMs: Long

    val horizontalBannersDurationMs: Long

    val isChatEnabled: Boolean

    val firstInstalledVersion: String

    val installUUID: String

    val isFirstInstallVersion: Boolean

    val hasCartProducts: Boolean

    val cartProductsCount: Int

    val isFavoritesChanged: Boolean

    var isPricesHintClosed: Boolean

    var utmData: UTMData

    val profileRegister: ApiProfileRegister

    /**
     * Accepts null.
     */
    fun updateCart(newCart: ApiUserCartResponse?)

    fun isLoginAttemptsExceeded(phone: String): Boolean

    fun resetLoginAttempts()

    /**
     * Both history getters return a nullable mutable list, so callers must handle null before
     * reading or changing entries.
     */
    fun getSearchAddressHistory(): MutableList<ApiSuggestAddress>?

    fun setSuggestAddress(addr: ApiSuggestAddress)

    /**
     * addSearchHistory keeps at most limit entries, which defaults to 30 unless a caller passes
     * another value.
     */
    fun getSearchHistory(): MutableList<String>?

    fun addSearchHistory(query: String, limit: Int = 30)

    fun removeSearchHistory(query: String)

    fun clearSearchHistory()

    fun clearPaymentData()

    fun saveFavoriteProductIds()

    /**
     * Built anew on each read. With no region, cityId is -1. With no cart or cart context,
     * geoObjectId is null.
     */
    val regionInfo: RegionInfo
        get() = RegionInfo(cityId, geoObjectId)

    /**
     * Null when there is no cart or the cart has no context.
     */
    val geoObject: ApiGeoObject?
        get() = userCart?.cartContext?.geoObject

    val isDeliveryAvailable: Boolean
        get() {
            // contextMode is read on userCart even when it is null.
            val context = userCart.contextMode
            // Delivery counts as available only when the cart context allows delivery and the
            // city has delivery; a null city gives false.
            return context.isDeliveryAllowed && selectedRegion?.hasDelivery ?: false
        }

    /**
     * Only with a selected city does the cart's geo object win. With no city the result is 0.0
     * even if a geo object exists. Example: city at 55.7 and geo object at 55.8 give 55.8; without
     * a geo object, 55.7.
     */
    val cityLatitude: Double
        get() = selectedRegion?.let {
            geoObject?.latitude ?: it.latitude
        } ?: 0.0

    /**
     * Same rule as cityLatitude, applied to longitude.
     */
    val cityLongitude: Double
        get() = selectedRegion?.let {
            geoObject?.longitude ?: it.longitude
        } ?: 0.0

    val geoObjectId: Long?
        get() = userCart?.cartContext?.geoObjectId

    /**
     * A missing city means no metro.
     */
    fun hasMetro(): Boolean = selectedRegion?.hasMetro ?: false

    val cityAlias: String
        get() = selectedRegion?.alias ?: ""

    /**
     * -1L is the value for "no region", and it reaches regionInfo unchanged.
     */
    val cityId: Long
        get() = selectedRegion?.cityId ?: -1L

    /**
     * Empty string when no region is selected, like cityAlias.
     */
    val cityPrepositionalTitle: String
        get() = selectedRegion?.prepositionalTitleRegion ?: ""

    /**
     * The values that lastFavoriteScreenScreenState can hold.
     */
    enum class FavoritesScreenPage {
        Undefined,
        OpenPharmacies,
        OpenProducts
    }

}
