/*
 * Persists the app's local state in SharedPreferences through property delegates, and keeps live
 * cart, profile and status values in state flows for observers. Each delegated property reads and
 * writes its own preference entry. Plain fields such as productFilter, location and zoneId live
 * only in memory and start empty in every process. updateCart is the entry point for cart data: it
 * stores the cart id, derives the cart context and a CartInfo summary, and publishes all three to
 * their flows. A region change runs onCityChanged, which sets the zone behind timeZone, and search
 * histories are kept as JSON strings that are rebuilt on each read.
 */
package ru.talvira.app.storage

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
import kotlin.concurrent.write
import kotlinx.coroutines.flow.MutableStateFlow
import ru.talvira.api.model.ApiAppSettings
import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiDiscountCounters
import ru.talvira.api.model.ApiLastStatus
import ru.talvira.api.model.ApiNewRepliesCounters
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiProfileRegister
import ru.talvira.api.model.ApiPromocodeBanner
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.util.gson
import ru.talvira.app.R
import ru.talvira.app.api.inCartAmount
import ru.talvira.app.api.isCartEmpty
import ru.talvira.app.logic.TrackingUseCase
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.CartInfo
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
import ru.talvira.app.utils.Constants
import ru.talvira.app.utils.StorableMap
import ru.talvira.app.utils.StorableMapToken
import ru.talvira.app.utils.StorableSet
import ru.talvira.app.utils.booleanVariable
import ru.talvira.app.utils.intVariable
import ru.talvira.app.utils.longVariable
import ru.talvira.app.utils.enumPrefs
import ru.talvira.app.utils.nonEmptyOrNull
import ru.talvira.app.utils.objectPrefs
import ru.talvira.app.utils.stringVariable
import ru.talvira.app.utils.toZoneIdOrNull
import ru.talvira.app.utils.zonedDateTimeVariable

/**
 * Implements LocalData over one SharedPreferences instance, so every delegate below shares that
 * file and the same key space.
 */
class AppContext(
    sharedPreferences: SharedPreferences,
    applicationContext: Context,
) : LocalData {
    /**
     * Kept for package lookups in appUpdateTime and for reading string resources after
     * construction.
     */
    private val androidContext = applicationContext

    override var productFilter: ProductFilter? = null

    override var deliveryFilter: DeliveryFilter? = null

    override var location: Location? = null

    override var locationSuggestion: LocationSuggestion? = null

    /**
     * Set only by onCityChanged. While it stays null, timeZone falls back to the system zone.
     */
    private var zoneId: ZoneId? = null

    var sessionToken: String by sharedPreferences.stringVariable()
    override var userPhone: String by sharedPreferences.stringVariable()
    override var cartId: String by sharedPreferences.stringVariable()
    /**
     * The delegate is held in a field so that userProfileFlow can expose its state flow. The same
     * pattern is used for order stats, reply counters, favorites and subscriptions.
     */
    private val userProfileDelegate = sharedPreferences.objectPrefs(ApiProfile::class.java)
    override var userProfile: ApiProfile? by userProfileDelegate
    override var chatTokenBradeTro: String by sharedPreferences.stringVariable()
    override val lastStatusFlow = MutableStateFlow<ApiLastStatus?>(null)
    /**
     * Holds every push and analytics identifier in one stored object. The token setters below
     * replace it as a whole.
     */
    var appTokens: AppToken? by sharedPreferences.objectPrefs(AppToken())
    var appTokenChanged: Boolean by sharedPreferences.booleanVariable()
    override var installReferrerUri: String by sharedPreferences.stringVariable()
    override var lastDeepLinkUri: String by sharedPreferences.stringVariable()
    private val lastOrderStatsDelegate = sharedPreferences.objectPrefs(ApiOrderCounters::class.java)
    override var lastOrderStats: ApiOrderCounters? by lastOrderStatsDelegate
    private val lastRepliesCountersDelegate = sharedPreferences.objectPrefs(ApiNewRepliesCounters::class.java)
    override var lastRepliesCounters: ApiNewRepliesCounters? by lastRepliesCountersDelegate
    override var lastActiveRemindersCount: Int by sharedPreferences.intVariable(0)
    /**
     * Until a value has been stored, reads return the bundled default rules from the string
     * resource.
     */
    override var cssRulesCache: String by sharedPreferences.stringVariable(
        applicationContext.getText(R.string.css_rules_default).toString()
    )
    override var firstInitializationTimeline: ZonedDateTime? by sharedPreferences.zonedDateTimeVariable()

    /**
     * onCityChanged is passed as the delegate's change callback, so assigning a region also
     * updates zoneId and may stamp firstInitializationTimeline.
     */
    override var selectedRegion: ApiCity? by sharedPreferences.objectPrefs(
        ApiCity::class.java,
        null,
        { city: ApiCity? -> onCityChanged(city) },
        null
    )
    private var _utmData: UTMDataHolder? by sharedPreferences.objectPrefs(UTMDataHolder::class.java)
    override var registrationFlagSendMarketing: Boolean by sharedPreferences.booleanVariable(true)
    override var timeoutSMSTimeline: Long by sharedPreferences.longVariable(0L)
    override var timeoutCallTimeline: Long by sharedPreferences.longVariable(0L)
    override var suggestedRegionId: Long by sharedPreferences.longVariable(-1L)
    override var lastDetectedLocation: LocationSuggestion? by sharedPreferences.objectPrefs(LocationSuggestion::class.java)
    private var searchAddressHistoryYandex: String by sharedPreferences.stringVariable()
    private var searchProductHistory: String by sharedPreferences.stringVariable()
    /**
     * Maps a phone string to the number of recorded attempts, and defaults to an empty map. It is
     * only changed through isLoginAttemptsExceeded and resetLoginAttempts.
     */
    private var loginAttempts: HashMap<String, Int>? by sharedPreferences.objectPrefs(object : TypeToken<HashMap<String, Int>>() {}.type, HashMap<String, Int>())

    private var notificationCartId: String by sharedPreferences.stringVariable()

    override var onboardingFeaturesInOrderDetailsShown: Boolean by sharedPreferences.booleanVariable()
    override val orderDeliveryTimeChangedHidden by StorableSet.storableLongSet(sharedPreferences)
    private var whenPricesHintClosedTimeline: Instant? by sharedPreferences.objectPrefs(Instant::class.java)
    override var lastSeenProduct: LastSeenProduct? by sharedPreferences.objectPrefs(LastSeenProduct::class.java)
    override var lastSeenProductTimeline: Long by sharedPreferences.longVariable(-1L)
    override var lastSeenProductNotificationTimeline: Long by sharedPreferences.longVariable(-1L)
    override var pleaseReturnNotificationEnabled: Boolean by sharedPreferences.booleanVariable(true)

    override var notificationsOnboardingShown: Boolean by sharedPreferences.booleanVariable(false)

    override var tutorialOnboardingShown: Boolean by sharedPreferences.booleanVariable(false)

    override var notificationsOrderDetailsPushEnabled: Boolean by sharedPreferences.booleanVariable(true)

    override var cardFilledNotificationUUID: String by sharedPreferences.stringVariable()

    override var lastSeenProductNotificationUUID: String by sharedPreferences.stringVariable()

    override var pleaseReturnNotificationUUID: String by sharedPreferences.stringVariable()

    override var lastFavoriteScreenScreenState: LocalData.FavoritesScreenPage by sharedPreferences.enumPrefs(
        LocalData.FavoritesScreenPage::class.java,
        LocalData.FavoritesScreenPage.Undefined
    )

    override val version: Version = Version.valueOf("2.8.137")

    var shouldObtainReferrer: Boolean by sharedPreferences.booleanVariable(true)

    private var _firstInstalledVersion: String by sharedPreferences.stringVariable()

    private var _installUUID: String by sharedPreferences.stringVariable()

    var installUUIDSent: Boolean by sharedPreferences.booleanVariable()

    /**
     * Becomes true only in the instance whose init generated the install UUID, so only the first
     * process after installation sees it.
     */
    var freshInstall = false

    /**
     * Runs after the delegates above are created. A blank stored value means nothing has been
     * saved yet, and each blank value is filled in exactly once per installation.
     */
    init {
        if (_firstInstalledVersion.isBlank()) {
            _firstInstalledVersion = version.asString()
        }
        if (_installUUID.isBlank()) {
            freshInstall = true
            _installUUID = UUID.randomUUID().toString()
        }
    }

    @Volatile
    private var currentAppSettings: ApiAppSettings = ApiAppSettings.DEFAULT

    private val appSettingsLock = ReentrantReadWriteLock()

    var testConfig: TestConfig = TestConfig.DEFAULT

    // Names of the experiments already reported to analytics
    val trackedExperiments by StorableSet<String>(sharedPreferences, { it }, { it })

    var lastTrackedExperiment: AppFeatures.ExperimentInfo? by sharedPreferences.objectPrefs(AppFeatures.ExperimentInfo::class.java)

    override var lastMapState: MapState? by sharedPreferences.objectPrefs(MapState::class.java)
    override var lastReferralInfo: ApiDiscountCounters? by sharedPreferences.objectPrefs(ApiDiscountCounters::class.java)
    override var lastPromocodeInfo: ApiPromocodeBanner? by sharedPreferences.objectPrefs(ApiPromocodeBanner::class.java)
    override val shownAnnouncementIds by StorableSet.storableLongSet(sharedPreferences)
    override var lastAnnounceShowTimeline: ZonedDateTime? by sharedPreferences.zonedDateTimeVariable()
    override var lastReadNotificationTimeline: Long by sharedPreferences.longVariable(0L)

    /**
     * If the package lookup throws, runCatching returns null instead of passing the exception on.
     */
    override fun appUpdateTime(): ZonedDateTime? = runCatching {
        val updatedAt = androidContext.packageManager.getPackageInfo(androidContext.packageName, 0).lastUpdateTime
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(updatedAt), ZoneId.systemDefault())
    }.getOrNull()

    private val favoriteProductIdsDelegate = sharedPreferences.objectPrefs(object : TypeToken<Set<Long>>() {}.type, emptySet<Long>())
    override var favoriteProductIds: Set<Long> by favoriteProductIdsDelegate

    private val subscribedProductIdsDelegate = sharedPreferences.objectPrefs(object : TypeToken<Set<Long>>() {}.type, emptySet<Long>())
    override var subscribedProductIds: Set<Long> by subscribedProductIdsDelegate

    /**
     * Snapshot taken by saveFavoriteProductIds, which isFavoritesChanged compares against.
     */
    private var savedFavoriteProductIds: Set<Long> by sharedPreferences.objectPrefs(object : TypeToken<Set<Long>>() {}.type, emptySet<Long>())

    override var sendCartFilledNotification: Boolean by sharedPreferences.booleanVariable()
    override val cartInfoFlow: MutableStateFlow<CartInfo> = MutableStateFlow(CartInfo.EMPTY)

    override val cartFlow = MutableStateFlow<ApiUserCartResponse?>(null)

    /**
     * Starts from the Moscow region with zero favorites until the first updateCart call replaces
     * it.
     */
    override val cartContextFlow = MutableStateFlow<CartContextState>(CartContextState.Region(Constants.getMoscowCity(), 0))

    override var cartNotificationPartialCartShown: Boolean by sharedPreferences.booleanVariable()

    override var shouldShowReferralBanner: Boolean by sharedPreferences.booleanVariable(true)

    /**
     * Free-form string options managed by the three internal option methods. Passing null to
     * setInternalOption deletes an entry.
     */
    private val internalOptions by StorableMap<String, String>(sharedPreferences, StorableMapToken())

    override var chatUserInfo: User? by sharedPreferences.objectPrefs(User::class.java)

    override var paymentUserInfo: User? by sharedPreferences.objectPrefs(User::class.java)

    override var paymentPromoCode: String by sharedPreferences.stringVariable()

    override var paymentDeliveryAddress: ApiDeliveryAddress? by sharedPreferences.objectPrefs(ApiDeliveryAddress::class.java)

    override var userSignInTimeline: ZonedDateTime? by sharedPreferences.zonedDateTimeVariable()

    var lastDeviceConfiguration: TrackingUseCase.DeviceConfiguration? by sharedPreferences.objectPrefs(
        TrackingUseCase.DeviceConfiguration::class.java
    )

    /**
     * zoneId is null until a region change runs onCityChanged, so early callers get
     * ZoneId.systemDefault().
     */
    override val timeZone: ZoneId
        get() = zoneId ?: ZoneId.systemDefault()

    /**
     * Login state depends only on a non-blank session token. clearSession blanks the token and so
     * logs the user out.
     */
    override val isLoggedIn: Boolean
        get() = sessionToken.isNotBlank()

    override val userProfileFlow
        get() = userProfileDelegate.getStateFlow()

    override val lastOrderStatsFlow
        get() = lastOrderStatsDelegate.getStateFlow()

    override val lastRepliesCountersFlow
        get() = lastRepliesCountersDelegate.getStateFlow()

    override val favoriteProductIdsFlow
        get() = favoriteProductIdsDelegate.getStateFlow()

    override val subscribedProductIdsFlow
        get() = subscribedProductIdsDelegate.getStateFlow()

    override var lastStatus: ApiLastStatus?
        get() = lastStatusFlow.value
        set(value) {
            // tryEmit on a MutableStateFlow always succeeds, so reading lastStatus right after a
            // write returns the new value.
            lastStatusFlow.tryEmit(value)
        }

    override val cartInfo: CartInfo
        get() = cartInfoFlow.value

    override val userCart: ApiUserCartResponse?
        get() = cartFlow.value

    override val cartContext: CartContextState
        get() = cartContextFlow.value

    override var fcmToken: String
        get() = appTokens?.fcmToken.orEmpty()
        set(value) {
            // The comparison skips both the write and the changed flag when the token is the same.
            // If no AppToken is stored yet, a new one is built that holds only this field. The
            // four setters below follow the same rule.
            if (appTokens?.fcmToken != value) {
                appTokens = appTokens?.copy(fcmToken = value) ?: AppToken(fcmToken = value)
                // Nothing in this class resets this flag, so it stays true until other code clears
                // it.
                appTokenChanged = true
            }
        }

    override var hmsToken: String
        get() = appTokens?.hmsToken.orEmpty()
        set(value) {
            if (appTokens?.hmsToken != value) {
                appTokens = appTokens?.copy(hmsToken = value) ?: AppToken(hmsToken = value)
                appTokenChanged = true
            }
        }

    override var appMetricaDeviceId: String
        get() = appTokens?.appMetricaDeviceId.orEmpty()
        set(value) {
            if (appTokens?.appMetricaDeviceId != value) {
                appTokens = appTokens?.copy(appMetricaDeviceId = value)
                    ?: AppToken(appMetricaDeviceId = value)
                appTokenChanged = true
            }
        }

    override var appsflyerId: String
        get() = appTokens?.appsflyerId.orEmpty()
        set(value) {
            if (appTokens?.appsflyerId != value) {
                appTokens = appTokens?.copy(appsflyerId = value) ?: AppToken(appsflyerId = value)
                appTokenChanged = true
            }
        }

    var googleAdvertisingId: String
        get() = appTokens?.googleAdvertisingID.orEmpty()
        set(value) {
            if (appTokens?.googleAdvertisingID != value) {
                appTokens = appTokens?.copy(googleAdvertisingID = value)
                    ?: AppToken(googleAdvertisingID = value)
                appTokenChanged = true
            }
        }

    /**
     * The setter replaces the whole settings object, so the derived getters below always read from
     * one consistent snapshot.
     */
    var appSettings: ApiAppSettings
        get() = appSettingsLock.read { currentAppSettings }
        set(value) {
            appSettingsLock.write { currentAppSettings = value }
        }

    override val squareBannersCount: Int
        get() = appSettings.squareBannersCount

    override val maxProductQuantityInCart: Int
        get() = appSettings.maxProductQuantityInCart

    /**
     * The server value is in seconds. For example, 5 becomes 5000 ms. The horizontal banner
     * duration below works the same way.
     */
    override val squareBannersDurationMs: Long
        get() = appSettings.squareBannersDuration * 1000L

    override val horizontalBannersDurationMs: Long
        get() = appSettings.horizontalBannersDuration * 1000L

    override val isChatEnabled: Boolean
        get() = !appSettings.chatDisabled

    // Set again only by the /internal/set-first-install-version link command
    override var firstInstalledVersion: String
        get() = _firstInstalledVersion
        set(value) {
            _firstInstalledVersion = value
        }

    override val installUUID: String
        get() = _installUUID

    /**
     * Compares the stored first-install version with the running build's version. It is true on
     * the build that was first installed, and false after an update, unless the value is set
     * again.
     */
    override val isFirstInstallVersion: Boolean
        get() = firstInstalledVersion == version.asString()

    override val hasCartProducts: Boolean
        get() = !userCart.isCartEmpty

    override val cartProductsCount: Int
        get() = userCart?.inCartAmount ?: 0

    override val isFavoritesChanged: Boolean
        get() = favoriteProductIds != savedFavoriteProductIds

    // The hint stays hidden for two hours after it was closed
    override var isPricesHintClosed: Boolean
        get() {
            // Reports the hint as not closed when no closing time is stored.
            val closedAt = whenPricesHintClosedTimeline ?: return false
            // toHours truncates. A hint closed 1 h 59 min ago counts as 1 hour, so it is still
            // closed; after exactly 2 hours it shows again.
            return Duration.between(closedAt, Instant.now()).toHours() < 2L
        }
        set(value) {
            if (value) {
                whenPricesHintClosedTimeline = Instant.now()
                return
            }
            // Assigning false removes the stored time, so the hint shows again at once.
            whenPricesHintClosedTimeline = null
        }

    // Stored UTM data expires one day after it was saved
    override var utmData: UTMData
        get() {
            val holder = _utmData
            if (holder != null) {
                // The holder stores its expiry time, not its save time. Once that time has passed,
                // the stored entry is deleted on this read.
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
        set(value) {
            // The expiry is now plus 86,400,000 ms. For example, data saved at 1,000 ms expires at
            // 86,401,000 ms.
            _utmData = UTMDataHolder(System.currentTimeMillis() + 86400000L, value)
        }

    override val profileRegister: ApiProfileRegister
        get() = ApiProfileRegister(registrationFlagSendMarketing)

    val secretKey: String
        get() = "YOUR_SECRET_PREFIX" + androidContext.getString(R.string.secret_key_suffix)

    /**
     * Falls back to the system zone when the city is null or its timezone string does not parse.
     * The first region assignment also records the first initialization time, and later changes
     * keep that time.
     */
    private fun onCityChanged(city: ApiCity?) {
        zoneId = city?.timezone?.toZoneIdOrNull() ?: ZoneId.systemDefault()
        if (firstInitializationTimeline == null) {
            firstInitializationTimeline = ZonedDateTime.now()
        }
    }

    /**
     * Picks the cart context in priority order. Without a cart context it returns Region. A
     * partner gives PartnerSearch, useFavorites true gives FavoritesSearch over the active
     * favorites, and a single pharmacy gives FavoritesSearch over that pharmacy's ids. Otherwise
     * it returns City when a geo object exists, or Region when not.
     */
    private fun buildCartContextState(cart: ApiUserCartResponse?, selectedRegion: ApiCity?): CartContextState {
        // Counts the cart's active favorite pharmacies. A null cart or missing list gives 0.
        val favoritesCount = cart?.cartContext?.activeFavoritePharmacyIds?.size ?: 0
        val region = selectedRegion ?: Constants.getMoscowCity()
        val cartContext = cart?.cartContext ?: return CartContextState.Region(region, favoritesCount)
        val geoObject = cartContext.geoObject
        val context: CartContextState.GeneralContext = if (geoObject == null) {
            CartContextState.Region(region, favoritesCount)
        } else {
            CartContextState.City(region, geoObject, favoritesCount)
        }
        val partner = cartContext.partner
        val pharmacies = cartContext.pharmacies
        if (partner != null) {
            return CartContextState.PartnerSearch(context, partner, favoritesCount)
        }
        // useFavorites is nullable, so both null and false fall through to the pharmacy check.
        if (cartContext.useFavorites == true) {
            return CartContextState.FavoritesSearch(context, cartContext.activeFavoritePharmacyIds)
        }
        // For example, pharmacyCount 1 selects a one-pharmacy search, while pharmacyCount 2
        // returns the plain City or Region context.
        if (pharmacies != null && pharmacies.pharmacyCount == 1) {
            return CartContextState.FavoritesSearch(context, pharmacies.pharmacyIds)
        }
        return context
    }

    /**
     * A null cart clears the stored cart id to an empty string and publishes CartInfo.EMPTY.
     * cartFlow and the context flow are updated before cartInfoFlow, so observers of the cart info
     * can already read the matching cart and context.
     */
    override fun updateCart(newCart: ApiUserCartResponse?) {
        cartId = newCart?.cartId ?: ""
        cartFlow.value = newCart
        cartContextFlow.value = buildCartContextState(newCart, selectedRegion)
        val info = if (newCart == null) {
            CartInfo.EMPTY
        } else {
            val productPrices = newCart.productPrices.associateBy { it.productId }
            val inCart = mutableMapOf<Long, Int>()
            // Disabled products are written first, so a product that is also in the active cart
            // ends up with its active count in this map.
            for (product in newCart.disabledProducts) {
                inCart[product.product.productId] = product.count
            }
            for (product in newCart.cart) {
                inCart[product.product.productId] = product.count
            }
            // The total sums both lists. If one product has count 2 in the cart and count 1 among
            // disabled items, the map holds 2 while the total is 3.
            val totalCount = newCart.cart.sumOf { it.count } + newCart.disabledProducts.sumOf { it.count }
            val disabledProducts = newCart.disabledProducts.associate { it.product.productId to it.reason }
            CartInfo(productPrices, inCart, totalCount, disabledProducts)
        }
        // A filled cart is reminded of once the app is left; AlarmReceiver clears the flag when it has reminded.
        sendCartFilledNotification = info.inCart > 0
        cartInfoFlow.tryEmit(info)
    }

    // The attempt counter is no longer saved once the limit has been reached
    override fun isLoginAttemptsExceeded(phone: String): Boolean {
        // Example with the limit of three: the first three calls for a phone store 1, 2 and 3 and
        // return false. The fourth call reads 3 and returns true without saving.
        val attempts = loginAttempts ?: HashMap()
        val count = attempts[phone] ?: 0
        attempts[phone] = count + 1
        if (count >= 3) {
            return true
        }
        loginAttempts = attempts
        return false
    }

    override fun resetLoginAttempts() {
        loginAttempts = HashMap()
    }

    fun clearInternalOptions() {
        internalOptions.clear()
    }

    fun setInternalOption(name: String, value: String?) {
        if (value == null) {
            internalOptions.remove(name)
            return
        }
        internalOptions[name] = value
    }

    fun getInternalOption(name: String): String? {
        return internalOptions[name]
    }

    /**
     * Returns null when nothing has been stored. Otherwise it parses the stored JSON into a new
     * list each time, so callers can change the result freely.
     */
    override fun getSearchAddressHistory(): MutableList<ApiSuggestAddress>? {
        val json = searchAddressHistoryYandex.nonEmptyOrNull() ?: return null
        return gson().fromJson(json, object : TypeToken<List<ApiSuggestAddress>>() {}.type)
    }

    /**
     * Moves an address that is already stored to the front, or adds it there if it is new. This
     * list has no length limit.
     */
    override fun setSuggestAddress(addr: ApiSuggestAddress) {
        var addresses = getSearchAddressHistory()
        if (addresses == null) {
            addresses = mutableListOf(addr)
        } else {
            addresses.remove(addr)
            addresses.add(0, addr)
        }
        searchAddressHistoryYandex = gson().toJson(addresses)
    }

    override fun getSearchHistory(): MutableList<String>? {
        val json = searchProductHistory.nonEmptyOrNull() ?: return null
        return gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
    }

    /**
     * Blank queries are ignored. The query is normalized first, so "  cold   tea " is stored as
     * "cold tea".
     */
    override fun addSearchHistory(query: String, limit: Int) {
        if (query.isBlank()) {
            return
        }
        val normalizedQuery = normalizeQuery(query)
        var history = getSearchHistory()
        if (history == null) {
            history = mutableListOf(normalizedQuery)
        } else {
            // Removes each stored entry whose normalized text contains the new query, ignoring
            // case. Adding "asp" therefore also drops an entry "aspirin", and then "asp" goes to
            // the front.
            history.removeIf { item -> containsQuery(normalizedQuery, item) }
            history.add(0, normalizedQuery)
        }
        // Only the first limit entries are kept. With limit 10, an eleventh entry is dropped when
        // it is saved.
        searchProductHistory = gson().toJson(history.take(limit))
    }

    /**
     * Removes every entry that contains the normalized query, ignoring case, not just exact
     * matches. A blank query or empty history leaves the stored history unchanged.
     */
    override fun removeSearchHistory(query: String) {
        if (query.isNotBlank()) {
            val normalizedQuery = normalizeSpaces(query)
            val history = getSearchHistory()
            if (history != null) {
                history.removeIf { item -> containsQueryIgnoreCase(normalizedQuery, item) }
                searchProductHistory = gson().toJson(history)
            }
        }
    }

    override fun clearSearchHistory() {
        searchProductHistory = ""
    }

    /**
     * Resets checkout inputs, including the in-memory delivery filter. Cart and login data are
     * left as they are.
     */
    override fun clearPaymentData() {
        deliveryFilter = null
        paymentDeliveryAddress = null
        paymentUserInfo = null
        paymentPromoCode = ""
        lastMapState = null
    }

    override fun saveFavoriteProductIds() {
        savedFavoriteProductIds = favoriteProductIds
    }

    /**
     * Resets the user-bound fields to empty values. The cart id, install data, settings and search
     * history are kept.
     */
    fun clearSession() {
        chatUserInfo = null
        sessionToken = ""
        userPhone = ""
        userProfile = null
        paymentUserInfo = null
        favoriteProductIds = emptySet()
        subscribedProductIds = emptySet()
        chatTokenBradeTro = ""
        lastOrderStats = null
        lastActiveRemindersCount = 0
    }

    companion object
}

/**
 * Normalizes the stored value before the case-insensitive substring test, so extra spaces in old
 * entries do not stop a match.
 */
private fun containsQuery(query: String, value: String) = normalizeQuery(value).contains(query, ignoreCase = true)
/**
 * Trims the ends and collapses each whitespace run into one space, for example "a \t b" becomes "a
 * b".
 */
private fun normalizeQuery(value: String) = value.trim().replace(Regex("\\s+"), " ")
private fun containsQueryIgnoreCase(query: String, value: String) =
    normalizeSpaces(value).contains(query, ignoreCase = true)
private fun normalizeSpaces(value: String) = value.trim().replace(Regex("\\s+"), " ")
