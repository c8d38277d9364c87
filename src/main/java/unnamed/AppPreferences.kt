/*
 * Persists the app's user, session, cart, notification and onboarding state in SharedPreferences
 * through property delegates, so reading one of these properties reads storage and assigning it
 * writes storage. Alongside them sit plain fields and MutableStateFlows that live only in memory
 * and are lost when the process ends: cart, delivery filter and last status are pushed into flows
 * that observers collect. Server settings are read under the read side of a lock. The init block
 * runs once per instance, after the properties declared above it are set up, and it fills the
 * first installed version and the install id.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import com.google.gson.reflect.TypeToken
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import ru.talvira.api.model.ApiAppSettings
import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiDiscountCounters
import ru.talvira.api.model.ApiFavoritePharmacy
import ru.talvira.api.model.ApiLastStatus
import ru.talvira.api.model.ApiNewRepliesCounters
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiProfileRegister
import ru.talvira.api.model.ApiPromocodeBanner
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.logic.TrackingUseCase
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.User
import ru.talvira.app.model.storable.AppToken
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.model.storable.LastSeenProduct
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.model.storable.MapState
import ru.talvira.app.model.storable.ProductFilter
import ru.talvira.app.model.storable.TestConfig
import ru.talvira.app.model.storable.UTMData
import ru.talvira.app.model.storable.UTMDataHolder
import ru.talvira.app.model.storable.Version
import ru.talvira.app.screens.favorites.FavoritesScreenPage
import ru.talvira.app.storage.AppFeatures

class AppPreferences(
    preferences: SharedPreferences,
    val context: Context,
) : LocationContext {

    /**
     * Plain in-memory fields, not persisted. timeZone is set by updateSelectedRegion, and zoneId
     * falls back to the system zone while it is null.
     */
    var productFilter: ProductFilter? = null
    var lastLocation: Location? = null
    var lastSuggestion: LocationSuggestion? = null
    var timeZone: ZoneId? = null

    /**
     * Kept as its own field so authorizationFlow can use the delegate's flow. sessionToken reads
     * and writes through this same delegate.
     */
    private val sessionTokenPreference = preferences.stringPreference()
    var sessionToken: String by sessionTokenPreference
    var userPhone: String by preferences.stringPreference()
    var cartId: String by preferences.stringPreference()
    var userProfile: ApiProfile? by preferences.entityPreference(object : TypeToken<ApiProfile>() {})

    var chatTokenBradeTro: String by preferences.stringPreference()
    private val lastStatusState = MutableStateFlow<ApiLastStatus?>(null)
    /**
     * Exposes the same MutableStateFlow object, not a read-only view, so holders of this reference
     * can also set its value.
     */
    val lastStatusFlow = lastStatusState

    /**
     * 0 means not yet set. updateSelectedRegion fills it with epoch seconds times 1,000,000; for
     * example, epoch second 1,700,000,000 is stored as 1,700,000,000,000,000.
     */
    var lastReadNotificationTimeline: Long by preferences.longPreference(0L)

    var appTokens: AppToken? by preferences.valuePreference<AppToken?>(AppToken())
    /**
     * Set to true by updateFcmToken and updateHmsToken whenever a token actually changes. Nothing
     * in this class sets it back to false.
     */
    var appTokenChanged: Boolean by preferences.booleanPreference(false)
    var installReferrerUri: String by preferences.stringPreference()
    var lastDeepLinkUri: String by preferences.stringPreference()

    var activeOrders: MutableList<ApiFavoritePharmacy>? by preferences.entityPreference(
        object : TypeToken<MutableList<ApiFavoritePharmacy>>() {}
    )
    var lastOrderStats: ApiOrderCounters? by preferences.entityPreference(object : TypeToken<ApiOrderCounters>() {})
    var lastRepliesCounters: ApiNewRepliesCounters? by preferences.entityPreference(
        object : TypeToken<ApiNewRepliesCounters>() {}
    )

    /**
     * Int preference built directly from SharedPreferences getInt and putInt, with a default of 0.
     */
    var lastActiveRemindersCount: Int by PreferenceDelegate(
        preferences,
        0,
        SharedPreferences::getInt,
        SharedPreferences.Editor::putInt,
    )
    var firstInitializationTimeline: ZonedDateTime? by preferences.zonedDateTimePreference()

    var selectedRegion: ApiCity? by preferences.entityPreference(object : TypeToken<ApiCity>() {})

    var lastUtidValue: String by preferences.stringPreference()
    var _utmData: UTMDataHolder? by preferences.entityPreference(object : TypeToken<UTMDataHolder>() {})

    var registrationFlagSendMarketing: Boolean by preferences.booleanPreference(true)

    var timeoutSMSTimeline: Long by preferences.longPreference(0L)
    var timeoutCallTimeline: Long by preferences.longPreference(0L)
    var timeoutCascadeTimeline: Long by preferences.longPreference(0L)
    /**
     * -1 stands for no suggested region.
     */
    var suggestedRegionId: Long by preferences.longPreference(-1L)

    var lastDetectedLocation: LocationSuggestion? by preferences.entityPreference(
        object : TypeToken<LocationSuggestion>() {}
    )
    var searchAddressHistoryYandex: String by preferences.stringPreference()
    var searchProductHistory: String by preferences.stringPreference()
    var loginAttempts: HashMap<String, Int> by preferences.valuePreference(HashMap())

    var notificationCartId: String by preferences.stringPreference()

    val deliveryFilterFlow = MutableStateFlow<DeliveryFilter?>(null)

    var onboardingFeaturesInOrderDetailsShown: Boolean by preferences.booleanPreference(false)

    /**
     * Set preference whose elements are stored as strings and parsed back with toLong. A stored
     * string that is not a number makes toLong throw NumberFormatException.
     */
    val orderDeliveryTimeChangedHidden by SetPreference(
        preferences,
        { value: String -> value.toLong() },
        { value: Long -> value.toString() },
    )

    var whenPricesHintClosedTimeline: Instant? by preferences.entityPreference(object : TypeToken<Instant>() {})

    var lastSeenProduct: LastSeenProduct? by preferences.entityPreference(object : TypeToken<LastSeenProduct>() {})

    var lastSeenProductTimeline: Long by preferences.longPreference(-1L)

    var lastSeenProductNotificationTimeline: Long by preferences.longPreference(-1L)

    var pleaseReturnNotificationEnabled: Boolean by preferences.booleanPreference(true)

    var notificationsOnboardingShown: Boolean by preferences.booleanPreference(false)
    var tutorialOnboardingShown: Boolean by preferences.booleanPreference(false)
    var notificationsOrderDetailsPushEnabled: Boolean by preferences.booleanPreference(true)

    var cardFilledNotificationUUID: String by preferences.stringPreference()
    var lastSeenProductNotificationUUID: String by preferences.stringPreference()
    var pleaseReturnNotificationUUID: String by preferences.stringPreference()

    /**
     * The enum is stored by its name, and Undefined is the default. valueOf throws
     * IllegalArgumentException if the stored name matches no constant.
     */
    var lastFavoriteScreenScreenState: FavoritesScreenPage by PreferenceDelegate(
        preferences,
        FavoritesScreenPage.Undefined,
        { prefs: SharedPreferences, key: String, default: FavoritesScreenPage ->
            FavoritesScreenPage.valueOf(prefs.getString(key, default.name) ?: default.name)
        },
        { editor: SharedPreferences.Editor, key: String, value: FavoritesScreenPage ->
            editor.putString(key, value.name)
        },
    )

    val currentVersion: Version = Version.valueOf("2.18.14")

    var shouldObtainReferrer: Boolean by preferences.booleanPreference(true)
    var _firstInstalledVersion: String by preferences.stringPreference()
    var _installUUID: String by preferences.stringPreference()
    var installUUIDSent: Boolean by preferences.booleanPreference(false)

    /**
     * In-memory flag. It is true only in the instance whose init block generated a new install
     * UUID.
     */
    var installUUIDGenerated = false

    // On first launch remember the installed version and generate an install id
    init {
        // Both checks only write when the stored value is blank, so once they are set they are
        // kept across launches.
        if (_firstInstalledVersion.isBlank()) {
            _firstInstalledVersion = currentVersion.asString()
        }
        if (_installUUID.isBlank()) {
            installUUIDGenerated = true
            _installUUID = UUID.randomUUID().toString()
        }
    }

    /**
     * Volatile makes a new settings object visible to other threads. The appSettings getter reads
     * it under the read side of appSettingsLock.
     */
    @Volatile
    var currentAppSettings: ApiAppSettings = AppSettingsDefaults.SETTINGS

    val appSettingsLock = ReentrantReadWriteLock()

    @Volatile
    var testConfig: TestConfig = TestConfig.DEFAULT

    var lastTrackedExperiment: AppFeatures.ExperimentInfo? by preferences.classPreference(
        AppFeatures.ExperimentInfo::class.java
    )
    /**
     * Ids of tracked experiments, stored as strings and parsed with toInt. trackedTestExperiments
     * uses these ids to filter testConfig.
     */
    val trackedExperiments by SetPreference(
        preferences,
        { value: String -> value.toInt() },
        { value: Int -> value.toString() },
    )
    var lastMapState: MapState? by preferences.entityPreference(object : TypeToken<MapState>() {})
    var lastReferralInfo: ApiDiscountCounters? by preferences.entityPreference(
        object : TypeToken<ApiDiscountCounters>() {}
    )
    var lastPromocodeInfo: ApiPromocodeBanner? by preferences.entityPreference(
        object : TypeToken<ApiPromocodeBanner>() {}
    )
    val shownAnnouncementIds by SetPreference(
        preferences,
        { value: String -> value.toLong() },
        { value: Long -> value.toString() },
    )
    var lastAnnounceShowTimeline: ZonedDateTime? by preferences.entityPreference(
        object : TypeToken<ZonedDateTime>() {}
    )
    var favoritePharmacies: List<ApiFavoritePharmacy>? by preferences.valuePreference<List<ApiFavoritePharmacy>?>(
        emptyList()
    )
    var favoriteProductIds: Set<Long> by preferences.valuePreference(emptySet())
    var subscribedProductIds: Set<Long> by preferences.valuePreference(emptySet())
    var savedFavoriteProductIds: Set<Long> by preferences.valuePreference(emptySet())
    var sendCartFilledNotification: Boolean by preferences.booleanPreference(false)

    /**
     * In-memory cart state flows. They start from defaults each launch, and the userCart,
     * cartStatus and cartContextState getters read their current values.
     */
    val cartStatusFlow = MutableStateFlow(CartStatus.DEFAULT)
    val userCartFlow = MutableStateFlow<ApiUserCartResponse?>(null)
    val cartContextStateFlow = MutableStateFlow<CartContextState>(CartContextState.defaultRegion)

    var cartNotificationPartialCartShown: Boolean by preferences.booleanPreference(false)
    var shouldShowReferralBanner: Boolean by preferences.booleanPreference(true)

    /**
     * Read-only map view over a JSON entity preference that defaults to an empty map.
     */
    val internalOptions: Map<String, String> by MapPreference(
        EntityPreference(
            preferences,
            object : TypeToken<Map<String, String>>() {}.type,
            emptyMap<String, String>(),
        )
    )

    var chatUserInfo: User? by preferences.entityPreference(object : TypeToken<User>() {})

    var paymentUserInfo: User? by preferences.entityPreference(object : TypeToken<User>() {})

    var paymentPromoCode: String? by preferences.stringPreference()

    var paymentDeliveryAddress: ApiDeliveryAddress? by preferences.entityPreference(
        object : TypeToken<ApiDeliveryAddress>() {}
    )

    var userSignInTimeline: ZonedDateTime? by preferences.zonedDateTimePreference()

    var lastDeviceConfiguration: TrackingUseCase.DeviceConfiguration? by preferences.entityPreference(
        object : TypeToken<TrackingUseCase.DeviceConfiguration>() {}
    )

    /**
     * Goes through appSettings, so this read also takes the read lock.
     */
    val maxProductQuantityInCart: Int
        get() = appSettings.maxProductQuantityInCart

    val isPricesHintClosedRecently: Boolean
        get() {
            val closedAt = whenPricesHintClosedTimeline ?: return false
            // toHours truncates toward zero. Closing the hint 1h59m ago gives 1, so the hint
            // counts as recently closed; exactly 2h ago gives 2, so it does not. A timestamp in
            // the future gives a negative value, which also counts as recent.
            return Duration.between(closedAt, Instant.now()).toHours() < 2L
        }

    val registrationProfile: ApiProfileRegister
        get() = ApiProfileRegister(registrationFlagSendMarketing)

    val addressSearchHistory: MutableList<ApiSuggestAddress>?
        get() = searchAddressHistoryYandex.nonBlankOrNull()?.let {
            appGson.fromJson(it, object : TypeToken<MutableList<ApiSuggestAddress>>() {}.type)
        }

    val productSearchHistory: MutableList<String>?
        get() = searchProductHistory.nonBlankOrNull()?.let {
            appGson.fromJson(it, object : TypeToken<MutableList<String>>() {}.type)
        }

    val zoneId: ZoneId
        get() = timeZone ?: ZoneId.systemDefault()

    val appSettings: ApiAppSettings
        get() = appSettingsLock.read { currentAppSettings }

    val utmData: UTMData
        get() {
            // holder.timeline is an absolute deadline in epoch milliseconds. Once that deadline
            // has passed, the stored holder is erased and EMPTY is returned. A holder that has not
            // expired but has a null utm returns EMPTY without being erased.
            val holder = _utmData
            if (holder != null) {
                val utm = if (holder.timeline > System.currentTimeMillis()) {
                    holder.utm
                } else {
                    _utmData = null
                    null
                }
                if (utm != null) {
                    return utm
                }
            }
            return UTMData.EMPTY
        }

    val isAuthorized: Boolean
        get() = sessionToken.isNotBlank()

    /**
     * Maps every emission of the session token delegate's flow to whether the token is non-blank.
     */
    fun authorizationFlow(): Flow<Boolean> = sessionTokenPreference.flow.map { it.isNotBlank() }

    fun removeFromProductSearchHistory(query: String) {
        if (query.isNotBlank()) {
            // Collapses runs of whitespace after trimming, so "  cold   drops " becomes "cold
            // drops". Every history entry equal to that result is removed and the list is saved
            // again. A blank query or a missing history leaves storage untouched.
            val normalized = Regex("\\s+").replace(query.trim(), " ")
            val history = productSearchHistory
            if (history != null) {
                history.removeIf { it == normalized }
                searchProductHistory = appGson.toJson(history)
                return
            }
        }
    }

    fun updateDeliveryFilter(filter: DeliveryFilter?) {
        deliveryFilterFlow.value = filter
    }

    fun updateFcmToken(token: String) {
        // Writes only when the token differs. If no tokens are stored yet, it creates a new
        // AppToken holding only this token. The other token is kept through copy.
        if (appTokens?.fcmToken != token) {
            appTokens = appTokens?.copy(fcmToken = token) ?: AppToken(fcmToken = token)
            appTokenChanged = true
        }
    }

    fun updateHmsToken(token: String) {
        // Same as updateFcmToken, but for the HMS token field.
        if (appTokens?.hmsToken != token) {
            appTokens = appTokens?.copy(hmsToken = token) ?: AppToken(hmsToken = token)
            appTokenChanged = true
        }
    }

    fun markOnboardingFeaturesInOrderDetailsShown() {
        onboardingFeaturesInOrderDetailsShown = true
    }

    fun addAddressToSearchHistory(address: ApiSuggestAddress) {
        // Moves the address to the front: remove uses equals, so an existing equal entry is
        // dropped before the address is reinserted at index 0. With no stored history, the list
        // starts with this address alone. The list has no size limit here.
        var history = addressSearchHistory
        if (history == null) {
            history = mutableListOf(address)
        } else {
            history.remove(address)
            history.add(0, address)
        }
        searchAddressHistoryYandex = appGson.toJson(history)
    }

    fun disablePleaseReturnNotification() {
        pleaseReturnNotificationEnabled = false
    }

    fun trackedTestExperiments(): ArrayList<AppFeatures.ExperimentInfo> =
        testConfig.experiments().filterTo(ArrayList()) { trackedExperiments.contains(it.id) }

    fun updateSelectedRegion(city: ApiCity) {
        // The timezone is updated first, so zoneId reflects the new city before any observer of
        // cartContextStateFlow reacts.
        timeZone = zoneIdOf(city.timezone)
        val initializedAt = firstInitializationTimeline
        // On the very first region selection, this records the initialization time and marks
        // notifications read up to now. Later calls only backfill lastReadNotificationTimeline
        // from the stored initialization time if it is still 0.
        if (initializedAt == null) {
            val now = ZonedDateTime.now()
            firstInitializationTimeline = now
            lastReadNotificationTimeline = now.toEpochSecond() * 1000000L
        } else if (lastReadNotificationTimeline == 0L) {
            lastReadNotificationTimeline = initializedAt.toEpochSecond() * 1000000L
        }
        selectedRegion = city
        // Combines the current in-memory cart with the new city. Assigning value notifies
        // collectors of cartContextStateFlow.
        cartContextStateFlow.value = CartContextState.of(userCart, city)
    }

    val userCart: ApiUserCartResponse?
        get() = userCartFlow.value

    val cartContextState: CartContextState
        get() = cartContextStateFlow.value

    val cartStatus: CartStatus
        get() = cartStatusFlow.value

    fun favoritePharmacyIds(): Set<Any> =
        favoritePharmacies?.mapTo(HashSet()) { it.id } ?: emptySet()

    val fcmToken: String
        get() = appTokens?.fcmToken ?: ""

    val lastStatus: ApiLastStatus?
        get() = lastStatusFlow.value
}
