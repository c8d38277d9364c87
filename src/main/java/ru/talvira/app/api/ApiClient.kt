/*
 * Wraps each backend JSON-RPC method the app uses in a suspend function that names the method and
 * passes its parameters as key/value pairs. Apart from uploadImage, these functions reach the
 * backend through the private call or result helpers and then post. post sends the request over
 * transport on the IO dispatcher and turns the HTTP code of the answer into the State that
 * observeRpcState exposes. The stored city and cart ids are read from AppContext on each request.
 * Answers that change session data are written back there: a successful cart answer becomes the
 * stored cart, a sign-in token starts a new session, and changes to favourites or subscriptions
 * reload the stored id sets.
 */
package ru.talvira.app.api

import android.location.Location
import java.time.Instant
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import ru.talvira.api.Transport
import ru.talvira.api.TransportOption
import ru.talvira.api.model.ApiPharmacyClusterResponse
import ru.talvira.api.model.ApiPharmacySearch
import ru.talvira.api.model.ApiAnnounce
import ru.talvira.api.model.ApiAnnounceSummary
import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiEntity
import ru.talvira.api.model.ApiProfileFeed
import ru.talvira.api.model.ApiAppSettings
import ru.talvira.api.model.ApiAuthValidateRegister
import ru.talvira.api.model.ApiAuthMobileIDResponse
import ru.talvira.api.model.ApiProductAutocompleteInfo
import ru.talvira.api.model.ApiPromoItem
import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiCartShare
import ru.talvira.api.model.ApiCity
import ru.talvira.api.model.ApiDiscountCard
import ru.talvira.api.model.ApiBonusTransaction
import ru.talvira.api.model.ApiDiscountCounters
import ru.talvira.api.model.ApiDiscountTransaction
import ru.talvira.api.model.ApiFAQCategory
import ru.talvira.api.model.ApiFeedback
import ru.talvira.api.model.ApiFavoritePharmacy
import ru.talvira.api.model.ApiGeoObject
import ru.talvira.api.model.ApiGeoObjectAutocompleteItem
import ru.talvira.api.model.ApiInstructionFields
import ru.talvira.api.model.ApiKitSummary
import ru.talvira.api.model.ApiLastStatus
import ru.talvira.api.model.ApiLogoutResponse
import ru.talvira.api.model.ApiLoginByJWTResponse
import ru.talvira.api.model.ApiMapArea
import ru.talvira.api.model.ApiNewRepliesCounters
import ru.talvira.api.model.ApiOrder
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.api.model.ApiOrderList
import ru.talvira.api.model.ApiOrderSearch
import ru.talvira.api.model.ApiOrderShare
import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiPersonalReferral
import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.api.model.ApiPrescription
import ru.talvira.api.model.ApiPrescriptionSummary
import ru.talvira.api.model.ApiProduct
import ru.talvira.api.model.ApiProductReminder
import ru.talvira.api.model.ApiProductReview
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.model.ApiProductSummary
import ru.talvira.api.model.ApiProfileFavoriteProductSearch
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiProfileLimits
import ru.talvira.api.model.ApiProfileUpdate
import ru.talvira.api.model.ApiPromoCode
import ru.talvira.api.model.ApiPromotionSummary
import ru.talvira.api.model.ApiReadingLink
import ru.talvira.api.model.ApiReminderNotification
import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.api.model.ApiValue
import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiUploadedImage
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.model.Call
import ru.talvira.api.model.FieldError
import ru.talvira.api.model.ApiContacts
import ru.talvira.api.model.ApiDeliveryAddress
import ru.talvira.api.model.ApiDeliveryCart
import ru.talvira.api.model.ApiDeliveryInfo
import ru.talvira.api.model.ApiDeliveryPartnerOptions
import ru.talvira.api.model.ApiKit
import ru.talvira.api.model.ApiCart
import ru.talvira.api.model.ApiCartDiscount
import ru.talvira.api.model.ApiMapClusterResponse
import ru.talvira.api.model.ApiMapPharmaciesResponse
import ru.talvira.api.model.ApiMapRegion
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.api.model.ApiMapStatistics
import ru.talvira.api.model.ApiMapView
import ru.talvira.api.model.ApiMetaDetail
import ru.talvira.api.model.ApiPharmacyReviewComment
import ru.talvira.api.model.ApiPharmacyReviewRating
import ru.talvira.api.model.ApiPopularQuery
import ru.talvira.api.model.ApiProductFilters
import ru.talvira.api.model.ApiProductReviewComment
import ru.talvira.api.model.ApiProductReviewRating
import ru.talvira.api.model.ApiProfileReferral
import ru.talvira.api.model.ApiProfileSubscriptions
import ru.talvira.api.model.ApiPromocodeBanner
import ru.talvira.api.model.ApiPromotion
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.api.model.ApiSuggestAddressDelivery
import ru.talvira.app.model.local.CardFormat
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.model.local.ImageInfo
import ru.talvira.app.model.local.User
import ru.talvira.app.model.storable.LocationSuggestion
import ru.talvira.app.storage.AppContext
import unnamed.AccessRestriction
import unnamed.FormType

/**
 * The app's JSON-RPC client: one suspend method per backend method, each posted through
 * [transport] on the IO dispatcher. Responses that tell of a ban, a captcha, maintenance or a
 * rejected session token move [observeRpcState].
 */
open class RPC(
    /**
     * Адрес API.
     */
    endpoint: String,
    client: OkHttpClient,
    private val appContext: AppContext
) {

    /**
     * These are the states post derives from an answer's HTTP code: Banned from 403, Captcha from
     * 429, Maintenance from 503, and InvalidToken from 401 when a session token is stored. Only a
     * 2xx answer while in Maintenance, clearSession or clearLocalData bring the state back to
     * Online. A 2xx answer leaves Banned, Captcha and InvalidToken as they are.
     */
    enum class State { Online, Banned, Captcha, Maintenance, InvalidToken }

    /**
     * This is public, so code outside can call callRpc on it directly. Such calls skip post and so
     * never move the state.
     */
    val transport: Transport = object : TalviraRPCTransport(endpoint, client, appContext) {}

    /**
     * The upload address is the endpoint with a query string appended, so the endpoint has to be
     * given without a query of its own; otherwise the URL would carry a second '?'.
     */
    private val imageUploader = ImageUploader("$endpoint?method=images.Upload", client, appContext)

    /**
     * The state starts Online. A StateFlow keeps only the latest value and emits only on change,
     * so two 429 answers in a row reach collectors as a single Captcha.
     */
    private val state = MutableStateFlow(State.Online)

    /**
     * The state is handed out as a read-only Flow; only post, clearSession and clearLocalData
     * write it.
     */
    fun observeRpcState(): Flow<State> = state

    /**
     * Drops the session token and the user's data, and takes the client back to Online.
     */
    fun clearSession() {
        // The stored data is cleared before the state goes back to Online, so a collector that
        // reacts to Online already finds the session gone.
        appContext.clearSession()
        // Online is set even after Banned, Captcha or InvalidToken, so clearing the session also
        // lifts those states.
        state.value = State.Online
    }

    /**
     * Runs [block] on the IO dispatcher. The restriction names the states the caller is ready
     * for; [AccessRestriction.None] runs the request as it is.
     */
    suspend fun <T> runRequest(restriction: AccessRestriction, block: suspend () -> T): T =
        withContext(Dispatchers.IO) { block() }

    /**
     * [runRequest] under the name the screens use.
     */
    suspend fun <T> request(restriction: AccessRestriction, block: suspend () -> T): T = runRequest(restriction, block)

    /**
     * The unchecked cast is needed because callRpc returns an untyped call. Generics are erased at
     * run time, so if T does not match what the TypeToken decodes to, the mismatch shows only
     * where the result is used, as a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> post(
        method: String,
        type: TypeToken<*>,
        params: Array<out Pair<String, *>>,
        options: Array<out TransportOption> = emptyArray()
    ): Call<T>? = withContext(Dispatchers.IO) {
        // The pairs are spread back into varargs in the order given. call and result never pass
        // options, so their requests always use the empty default.
        val call = transport.callRpc(options, type, method, *params) as Call<T>?
        if (call != null) {
            // Only a non-null call is looked at; a null call leaves the state unchanged.
            when (call.httpErrorCode) {
                // With no token stored (blank), a 401 leaves the state as it was, so only a stored
                // token that the backend rejects raises InvalidToken.
                401 -> if (appContext.sessionToken.isNotBlank()) state.value = State.InvalidToken
                // 403 always sets Banned, overwriting even Maintenance or InvalidToken.
                403 -> state.value = State.Banned
                // 429 sets Captcha. A later 2xx does not clear it; only clearSession or
                // clearLocalData do.
                429 -> state.value = State.Captcha
                // 503 sets Maintenance, which the else branch lifts on the first 2xx answer. For
                // example, 503 then 404 leaves Maintenance, and a following 200 brings Online.
                503 -> state.value = State.Maintenance
                else -> if (call.httpErrorCode in 200..299 && state.value == State.Maintenance) state.value = State.Online
            }
        }
        // The call goes back to the caller whatever state it set, so each caller still reads its
        // own result and error.
        call
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type ApiResponse<T> at run time,
     * which a plain class literal would lose; reified T is what lets the inline function name it.
     * The whole Call is returned, so callers can also read error and httpErrorCode.
     */
    private suspend inline fun <reified T> call(method: String, vararg params: Pair<String, *>): Call<T>? =
        post(method, object : TypeToken<ApiResponse<T>>() {}, params)

    /**
     * This works like call but keeps only result. It is null both when post gave no call and when
     * the answer carried no result, so a caller of result cannot tell an error from an empty
     * answer.
     */
    private suspend inline fun <reified T> result(method: String, vararg params: Pair<String, *>): T? =
        post<T>(method, object : TypeToken<ApiResponse<T>>() {}, params)?.result

    /**
     * A new session: the previous user's local data is dropped and [sessionToken] is kept for the
     * requests that follow.
     */
    fun clearLocalData(sessionToken: String) {
        // The session is cleared before the token is set: clearSession drops the stored token, so
        // the reverse order would wipe the token just received.
        appContext.clearSession()
        appContext.sessionToken = sessionToken
        // Setting Online here lets a new sign-in lift InvalidToken, Banned or Captcha left over
        // from the previous session.
        state.value = State.Online
    }

    /**
     * A cart the backend answered with success becomes the stored one.
     */
    private fun ApiUserCartResponse?.stored(): ApiUserCartResponse? = also { if (it != null && it.result) appContext.updateCart(it) }

    /**
     * The Call form stores the cart inside it on the same condition, that the cart's result flag
     * is true. It hands back the Call itself, so callers still get error and httpErrorCode.
     */
    private fun Call<ApiUserCartResponse>?.stored(): Call<ApiUserCartResponse>? = also { it?.result.stored() }

    /**
     * The city id is read from AppContext on every access, so a city chosen after the client was
     * built is sent on the next request without rebuilding anything.
     */
    private val cityId get() = appContext.cityId
    /**
     * The cart id is internal and read on each access, like cityId. logout can replace the stored
     * id, and requests after that send the new one.
     */
    internal val cartId get() = appContext.cartId

    // app

    suspend fun loadSettings(): ApiAppSettings? = result("app.Settings", "cityId" to cityId)

    /**
     * Only the cart id is sent, not the city.
     */
    suspend fun getLastStatus(): ApiLastStatus? = result("app.LastModified", "cartId" to cartId)

    /**
     * A local (client) push scheduled for [scheduledAt]; [pushType] is the push's event name.
     */
    suspend fun trackClientPush(messageId: String, pushType: String, scheduledAt: Instant): Call<Boolean>? =
        call("app.TrackClientPush", "messageId" to messageId, "idfv" to appContext.installUUID, "pushType" to pushType, "scheduledAt" to scheduledAt)

    /**
     * Only the message id goes with this request, unlike trackClientPush, which also sends the
     * install id, the push type and the scheduled time.
     */
    suspend fun trackPushCancelled(messageId: String): Call<Boolean>? = call("app.TrackPushCancelled", "messageId" to messageId)

    // profile

    suspend fun loadProfile(): ApiProfile? = result("profile.Get")

    // The profile the backend answers becomes the stored one, so its new e-mail is read at once.
    suspend fun updateProfile(update: ApiProfileUpdate): Call<ApiProfile>? =
        call<ApiProfile>("profile.Update", "data" to update)?.also { call -> call.result?.let { appContext.userProfile = it } }

    /**
     * No parameters are sent; the counters come from the session alone.
     */
    suspend fun loadNewRepliesCounters(): ApiNewRepliesCounters? = result("profile.NewRepliesCounters")

    /**
     * The device's stored push tokens (Firebase, HMS) and ids, so that the backend can reach it.
     */
    suspend fun trackDeviceToken(): Call<Boolean>? {
        // appTokens may be null. In that case every token parameter goes as null, while idfv and
        // the last deep link are still sent.
        val tokens = appContext.appTokens
        return call(
            "profile.TrackDeviceToken",
            "advertisingId" to tokens?.googleAdvertisingID,
            "idfv" to appContext.installUUID,
            "fcmToken" to tokens?.fcmToken,
            "hms" to tokens?.hmsToken,
            "appMetricaDeviceId" to tokens?.appMetricaDeviceId,
            "deeplinkUrl" to appContext.lastDeepLinkUri
        )
    }

    /**
     * This uses the same backend method as getReferralPromoCode, but sends the city and reads the
     * answer as ApiPersonalReferral.
     */
    suspend fun loadReferralCounters(): ApiPersonalReferral? = result("profile.Referral", "cityId" to cityId)

    /**
     * Only the stored city id is sent.
     */
    suspend fun getFavorites(): List<ApiFavoritePharmacy>? = result("profile.FavoritePharmacies", "cityId" to cityId)

    /**
     * The user's favourite products, newest first (R8 body: unnamed/FavoritesSuspendLambda kind 0).
     */
    suspend fun getFavoriteProducts(page: Int, pageSize: Int): List<ApiProductSummary>? =
        result("profile.FavoriteProducts", "page" to page, "pageSize" to pageSize,
            "search" to ApiProfileFavoriteProductSearch(cartId, cityId, null, null))

    /**
     * This is a kotlinx Mutex, which is not reentrant. Code inside loadFavoriteIds' lock must not
     * call loadFavoriteIds again, or it would suspend forever.
     */
    private val favoriteIdsLock = Mutex()

    /**
     * The user's favourite product ids, kept in the local data. One load at a time, so an older answer (a sign-in's)
     * isn't kept over the ids a newer one (after a favourite was added) brought.
     */
    suspend fun loadFavoriteIds(): List<Long>? = favoriteIdsLock.withLock {
        // The list is stored as a set, so duplicate ids collapse into one. A null answer (an error
        // or no call) leaves the stored set as it was.
        result<List<Long>>("profile.FavoriteProductIds")?.also { appContext.favoriteProductIds = it.toSet() }
    }

    /**
     * The ids of the products the user waits for (availability subscriptions), kept in the local data.
     */
    suspend fun loadProductIds(): List<Long>? =
        result<List<Long>>("profile.SubscriptionProductIds")?.also { appContext.subscribedProductIds = it.toSet() }

    // A changed favourite reloads the ids the product cards show.

    suspend fun addFavorite(product: Long): Boolean? =
        result<Boolean>("profile.FavoritesAdd", "productId" to product)?.also { loadFavoriteIds() }

    /**
     * This is another name for addFavorite, with the same reload afterwards.
     */
    suspend fun addFavoriteProduct(productId: Long): Boolean? = addFavorite(productId)

    /**
     * As in addFavorite, the ids reload whenever an answer came back, false included; only a null
     * answer skips the reload.
     */
    suspend fun removeFavorite(product: Long): Boolean? =
        result<Boolean>("profile.FavoritesRemove", "productId" to product)?.also { loadFavoriteIds() }

    /**
     * The mode of the favourite pharmacy [pharmacyId] (pickup only or not); a null [pickupOnly]
     * adds the pharmacy to the favourites or takes it out. A successful answer reloads the
     * product ids.
     */
    suspend fun setFavoritePharmacyOptions(pharmacyId: Long, pickupOnly: Boolean?): Call<Boolean>? =
        call<Boolean>("profile.SetFavoritePharmacyOptions", "pharmacyId" to pharmacyId, "options" to mapOf("pickupOnly" to pickupOnly))
            ?.also { if (it.error == null) loadProductIds() }

    /**
     * The result is returned as a Call, so the caller can read the error as well as the reason
     * text.
     */
    suspend fun getBlockReason(): Call<String>? = call("profile.BlockReason")

    /**
     * This works like getBlockReason but asks profile.BlockReasonForever.
     */
    suspend fun getBlockForeverReason(): Call<String>? = call("profile.BlockReasonForever")

    /**
     * Ends the session on the backend; the local session is cleared whatever the answer was, and
     * the cart the backend answers with (else the current one) is loaded.
     */
    suspend fun logout(): ApiUserCartResponse? {
        // The logout request is sent first, while the session and push token are still stored; the
        // current cart id goes with it.
        val response = result<ApiLogoutResponse>("profile.Logout", "cartId" to cartId, "fcmToken" to appContext.fcmToken)
        // clearSession runs even when the answer is null, so a failed logout still ends the local
        // session and resets the state to Online.
        clearSession()
        // The cart id is set after clearSession, so this id is the one loadUserCart reads next.
        // When the answer has no id, the stored one stays.
        response?.cartId?.let { appContext.cartId = it }
        // logout returns this cart load, not the logout answer. The load goes through stored, so a
        // successful cart becomes the stored one.
        return loadUserCart()
    }

    /**
     * Unlike logout, nothing local is cleared here; the local session stays until clearSession or
     * a new sign-in replaces it.
     */
    suspend fun deleteProfile(comment: String?): Call<Boolean>? = call("profile.Delete", "comment" to comment)

    /**
     * Both utm values are sent as given, or as null when absent. The answer is the content text
     * together with its error.
     */
    suspend fun getSberPrimeContent(utmContent: String?, utmMedium: String?): Call<String>? =
        call("promo.SberPrimeContent", "utmContent" to utmContent, "utmMedium" to utmMedium)

    // catalogue, region

    suspend fun getCityById(cityId: Long): ApiCity? = result("catalogue.CityById", "cityId" to cityId)

    /**
     * No parameters are sent; getLocationSuggestion falls back on this when the area lookup gives
     * no city.
     */
    suspend fun detectCityByIP(): ApiCity? = result("catalogue.CityByIp")

    /**
     * This looks the city up by id through getCityById, the same request under another name.
     */
    suspend fun findCityByLocation(cityId: Long): ApiCity? = getCityById(cityId)

    /**
     * This is the same as getLocationSuggestion with a non-null location, so the area is asked by
     * coordinates. The IP fallback below still applies.
     */
    suspend fun updateLocation(location: Location): LocationSuggestion? = getLocationSuggestion(location)

    /**
     * The region for a device location, or for the device's IP address when there is none.
     */
    suspend fun getLocationSuggestion(location: Location?): LocationSuggestion? {
        // With a location, the area is found by latitude and longitude; without one, it is found
        // by IP address. Either request may come back null.
        val area: ApiMapArea? = if (location != null)
            result("map.AreaByLatLon", "lat" to location.latitude, "lon" to location.longitude)
        else
            result("map.AreaByIp")
        // This takes up to three requests: the area's city by id, else the city by IP, else null.
        // For example, a failed area lookup goes straight to catalogue.CityByIp, and so does an
        // area that was found but whose city lookup failed.
        val city = area?.let { getCityById(it.cityId) } ?: detectCityByIP() ?: return null
        return LocationSuggestion(city)
    }

    /**
     * The city of the last detected location goes as selectedGeoObjectId when there is one, else
     * null. The default page size asks for up to 1000 entries in the first page.
     */
    suspend fun getCities(page: Int = 0, pageSize: Int = 1000): List<ApiGeoObject>? =
        result("catalogue.GeoObjectsAlphabetical", "selectedGeoObjectId" to appContext.lastDetectedLocation?.city?.geoObjectId, "page" to page, "pageSize" to pageSize)

    /**
     * The request always asks for at most 20 matches.
     */
    suspend fun autocompleteGeoObjects(query: String): List<ApiGeoObjectAutocompleteItem>? =
        result("catalogue.GeoObjectsByQuery", "query" to query, "count" to 20)

    /**
     * The cityId parameter shadows the property, so the city passed in is sent, not the stored
     * one. pharmacyId may be null, and a successful cart answer is stored.
     */
    suspend fun setRegionContext(pharmacyId: Long?, cityId: Long): ApiUserCartResponse? =
        result<ApiUserCartResponse>("cart.SetContext", "cartId" to cartId, "cityId" to cityId, "pharmacyId" to pharmacyId).stored()

    /**
     * Only the stored city is sent.
     */
    suspend fun getCategories(): List<ApiCategory>? = result("catalogue.Categories", "cityId" to cityId)

    // site

    suspend fun loadFaqCategories(): List<ApiFAQCategory>? = result("site.FAQ", "cityId" to cityId)

    /**
     * This asks profile.Licence without the city, while getLicenseAndPermissionsInfo below sends
     * it.
     */
    suspend fun getLicenseInfo(): Call<String>? = call("profile.Licence")

    suspend fun getLicenseAndPermissionsInfo(): Call<String>? = call("site.LicensesAndPermissions", "cityId" to cityId)

    suspend fun getConfidenceInfo(): Call<String>? = call("profile.PrivacyAgreement")

    /**
     * getKits and getKitList below give the same list under other names.
     */
    suspend fun medicalKits(): List<ApiKitSummary>? = result("site.GetKits", "cityId" to cityId)

    /**
     * This takes two requests: the list of announces, then the first one in full. The result is
     * null when the list is null or empty, or when the second request gives nothing.
     */
    suspend fun announce(): ApiAnnounce? = getAnnounces()?.firstOrNull()?.let { getAnnounceById(it.announceId) }

    suspend fun getAnnounces(): List<ApiAnnounceSummary>? = result("site.Announces", "cityId" to cityId, "cartId" to cartId)

    suspend fun getAnnounceById(id: Long): ApiAnnounce? = result("site.AnnounceById", "id" to id, "cityId" to cityId, "cartId" to cartId)

    /**
     * The newest [count] feed entries, or those created before [startAt] (µs) when it is given.
     */
    suspend fun loadRecent(count: Int, startAt: Long? = null): List<ApiProfileFeed>? =
        result("feed.Get", "count" to count, "startAt" to startAt)

    suspend fun pressList(): List<ApiReadingLink>? = result("site.PressList", "cityId" to cityId)

    /**
     * The form type picks the form by its formPath, and the feedback object goes as formData along
     * with the stored city.
     */
    suspend fun sendFeedback(form: FormType, feedback: ApiFeedback): Call<Boolean>? =
        call("site.SendFeedback", "cityId" to cityId, "formName" to form.formPath, "formData" to feedback)

    // promo

    suspend fun getBanners(type: BannerType): List<ApiBanner>? = result("promo.Banners", "type" to type.name, "cityId" to cityId)

    /**
     * This uses the same backend method as getPromocodeBanner, but reads the answer as
     * ApiPromoCode.
     */
    suspend fun promo(): ApiPromoCode? = result("promo.PromocodeBanner", "cityId" to cityId)

    /**
     * partnerId is null unless one partner's promotions are asked for; query may be null as well.
     */
    suspend fun promotions(query: String?, page: Int, pageSize: Int, partnerId: Long? = null): List<ApiPromotionSummary>? =
        result("promotions.Get", "query" to query, "cityId" to cityId, "partnerId" to partnerId, "page" to page, "pageSize" to pageSize)

    suspend fun partners(): List<ApiPartner>? = result("partners.Get", "cityId" to cityId)

    suspend fun partnerById(id: Long): ApiPartner? = result("partners.GetById", "cityId" to cityId, "id" to id)

    // products

    suspend fun getProductById(productId: Long): ApiProduct? =
        result("products.GetById", "productId" to productId, "cityId" to cityId, "cartId" to cartId)

    /**
     * This is the same request as getProductById, but the whole Call comes back, so an error can
     * be shown instead of a bare null.
     */
    suspend fun getProduct(productId: Long): Call<ApiProduct>? =
        call("products.GetById", "productId" to productId, "cityId" to cityId, "cartId" to cartId)

    /**
     * No cart id is sent, unlike getProductById.
     */
    suspend fun getProductByBarcode(barcode: String): ApiProduct? =
        result("products.GetByBarcode", "barcode" to barcode, "cityId" to cityId)

    suspend fun getInstructionFields(): Call<ApiInstructionFields>? = call("products.InstructionFields")

    /**
     * Paging goes by page number and size, and the stored cart id is added beside the search
     * object.
     */
    suspend fun search(search: ApiProductSearch, page: Int, pageSize: Int): List<ApiProductSummary>? =
        result("products.Get", "search" to search, "page" to page, "pageSize" to pageSize, "cartId" to cartId)

    suspend fun autocomplete(query: String): ApiProductAutocompleteInfo? =
        result("products.Autocomplete", "query" to query, "cityId" to cityId)

    /**
     * This list and the next four all send withFavorites as true with the stored city and cart;
     * they differ only in the backend method.
     */
    suspend fun usefulProducts(): List<ApiProductSummary>? =
        result("products.Useful", "withFavorites" to true, "cityId" to cityId, "cartId" to cartId)

    suspend fun canBeUsefulProducts(): List<ApiProductSummary>? =
        result("products.MightNeeding", "withFavorites" to true, "cityId" to cityId, "cartId" to cartId)

    suspend fun seasonalProducts(): List<ApiProductSummary>? =
        result("products.Seasonal", "withFavorites" to true, "cityId" to cityId, "cartId" to cartId)

    suspend fun getProductsOfTheDay(): List<ApiProductSummary>? =
        result("products.PopularInCart", "withFavorites" to true, "cityId" to cityId, "cartId" to cartId)

    suspend fun getRecommendedProducts(): List<ApiProductSummary>? =
        result("cart.Recommendations", "withFavorites" to true, "cityId" to cityId, "cartId" to cartId)

    /**
     * These are recommendations for one product; withFavorites is not sent here.
     */
    suspend fun loadSimilarProducts(productId: Long): List<ApiProductSummary>? =
        result("products.Recommendations", "productId" to productId, "cityId" to cityId, "cartId" to cartId)

    // A subscription changed reloads the ids the product page's switch shows.
    suspend fun subscribeProduct(productId: Long): Call<Boolean>? =
        call<Boolean>("products.Subscribe", "productId" to productId, "cityId" to cityId)?.also { if (it.error == null) loadProductIds() }

    /**
     * As in subscribeProduct, the subscribed ids reload only when the answer carries no error.
     */
    suspend fun unsubscribeProduct(productId: Long): Call<Boolean>? =
        call<Boolean>("products.Unsubscribe", "productId" to productId, "cityId" to cityId)?.also { if (it.error == null) loadProductIds() }

    // cart

    suspend fun loadUserCart(): ApiUserCartResponse? = result<ApiUserCartResponse>("cart.Get", "cartId" to cartId, "cityId" to cityId).stored()

    /**
     * A single product becomes a one-item AddBulk request, so the stored-cart update in
     * addCartProducts applies to it too.
     */
    suspend fun addToCart(productId: Long, count: Int): Call<ApiUserCartResponse>? =
        addCartProducts(arrayOf(ApiCartRequestItem(productId, count)))

    /**
     * The Call form of stored saves the cart only when the answer's result flag is true.
     */
    suspend fun addCartProducts(items: Array<ApiCartRequestItem>): Call<ApiUserCartResponse>? =
        call<ApiUserCartResponse>("cart.AddBulk", "cartId" to cartId, "cityId" to cityId, "products" to items).stored()

    /**
     * This sends cart.RemoveBulk with one item of the given amount; removeFromCart calls it.
     */
    suspend fun getUserCart(productId: Long, amount: Int): ApiUserCartResponse? =
        result<ApiUserCartResponse>("cart.RemoveBulk", "cartId" to cartId, "cityId" to cityId, "products" to arrayOf(ApiCartRequestItem(productId, amount))).stored()

    /**
     * This uses the same RemoveBulk method with products sent as null instead of a list.
     */
    suspend fun clearCart(): ApiUserCartResponse? =
        result<ApiUserCartResponse>("cart.RemoveBulk", "cartId" to cartId, "cityId" to cityId, "products" to null).stored()

    /**
     * Leaves the stored cart's narrowing context (partner, favourite pharmacies or city) for the
     * whole region; its [ContextMode] says what is cleared.
     */
    suspend fun removeContext(): ApiUserCartResponse? {
        // This uses the stored cart, so it relies on an earlier cart answer having been stored.
        val cart = appContext.userCart
        // The context is null when no cart is stored or the cart has no context; cartContext then
        // goes as null.
        val context = cart?.cartContext?.let { cart.contextMode.contextCleaner(it) }
        return result<ApiUserCartResponse>("cart.SetContext", "cartId" to cartId, "cityId" to cityId, "cartContext" to context).stored()
    }

    /**
     * The cart context [setter] makes of the stored cart's context.
     */
    suspend fun setCartContext(setter: ContextSetter): ApiUserCartResponse? =
        result<ApiUserCartResponse>(
            "cart.SetContext", "cartId" to cartId, "cityId" to cityId,
            "cartContext" to setter.apply(appContext.userCart?.cartContext)
        ).stored()

    /**
     * Only the cart id is sent; the answer is the share data.
     */
    suspend fun shareCart(): ApiCartShare? = result("cart.Share", "cartId" to cartId)

    /**
     * Replaces the cart with the one shared under [url].
     */
    suspend fun fillCartFromShare(url: String): ApiUserCartResponse? =
        result<ApiUserCartResponse>("cart.setShared", "cartId" to cartId, "cityId" to cityId, "url" to url).stored()

    /**
     * cart.SetContext is sent with only the unchecked ids. An empty list goes as an empty list,
     * not as null.
     */
    suspend fun updateUncheckedProducts(productIds: List<Long>): ApiUserCartResponse? =
        result<ApiUserCartResponse>("cart.SetContext", "cartId" to cartId, "cityId" to cityId, "uncheckedProductIds" to productIds).stored()

    // orders

    suspend fun getOrderCounters(): ApiOrderCounters? = result("orders.Counters", "cityId" to cityId)

    /**
     * The request is fixed to page 0 with a size of 100, so at most 100 active orders come back in
     * one call.
     */
    suspend fun getApiCurrentOrders(): List<ApiOrderList>? = result("orders.GetList", "active" to true, "page" to 0, "pageSize" to 100)

    /**
     * The search object goes as given, with no city or cart added.
     */
    suspend fun getApiOrderSearch(search: ApiOrderSearch, page: Int, pageSize: Int): List<ApiOrderList>? =
        result("orders.GetList", "search" to search, "page" to page, "pageSize" to pageSize)

    suspend fun getOrder(orderId: Long): Call<ApiOrder>? = call("orders.GetById", "orderId" to orderId)

    /**
     * This finds an order by its code rather than its id, and returns the whole Call.
     */
    suspend fun getOrderByCode(code: String): Call<ApiOrder>? = call("orders.GetByCode", "code" to code)

    suspend fun fetchCancelReasons(): List<ApiEntity>? = result("orders.CancelReasons")

    /**
     * reasonId and comment may both be null.
     */
    suspend fun requestOrderCancel(orderId: Long, reasonId: Long?, comment: String?): Boolean? =
        result("orders.Cancel", "orderId" to orderId, "reasonId" to reasonId, "comment" to comment)

    suspend fun confirmOrderChanges(orderId: Long): Boolean? = result("orders.ConfirmChangedCart", "orderId" to orderId)

    suspend fun deleteOrder(orderId: Long): Boolean? = result("orders.Delete", "orderId" to orderId)

    /**
     * This is another name for deleteOrder.
     */
    suspend fun deleteOrderFromHistory(orderId: Long): Boolean? = deleteOrder(orderId)

    suspend fun fetchOrderShare(orderId: Long): ApiOrderShare? = result("orders.Share", "orderId" to orderId)

    // auth

    /**
     * The result is the session token, which is kept when the login succeeds.
     */
    suspend fun login(phone: String, password: String): Call<String>? =
        call<String>("auth.Login", "phone" to phone, "password" to password)?.also { c -> c.result?.let(::clearLocalData) }

    /**
     * name may be null, while phone and email are required by the signature.
     */
    suspend fun validateRegister(phone: String, email: String, name: String?): ApiAuthValidateRegister? =
        result("auth.ValidateRegister", "email" to email, "phone" to phone, "name" to name)

    /**
     * The result is returned as a Call, so a limit error reaches the caller.
     */
    suspend fun getProfileLimits(phone: String): Call<ApiProfileLimits>? = call("auth.CheckLimits", "phone" to phone)

    /**
     * Sends a code by SMS; the result is true when it went out. [withCascade] lets the backend try
     * its push cascade first.
     */
    suspend fun sendSmsCode(phone: String, mustExist: Boolean, withCascade: Boolean = false): Call<Boolean>? =
        call("auth.GetCode", "phone" to phone, "mustExist" to mustExist, "sendRealSms" to true, "withCascade" to withCascade)

    /**
     * Asks for a call that tells the code; the result is true when the call was placed.
     */
    suspend fun requestCall(phone: String, mustExist: Boolean): Call<Boolean>? =
        call("auth.GetCodeByCall", "phone" to phone, "mustExist" to mustExist)

    /**
     * Starts a MobileID check of [phone]: the token to ask about and the address the operator
     * confirms the subscriber at.
     */
    suspend fun getMobileIdAuth(phone: String, mustExist: Boolean): Call<ApiAuthMobileIDResponse>? =
        call("auth.GetMobileIDToken", "phone" to phone, "mustExist" to mustExist)

    /**
     * The code a confirmed MobileID [token] stands for; error 425 while the operator has not
     * answered yet.
     */
    suspend fun getMobileIdToken(token: String): Call<String>? = call("auth.CheckMobileIDLogin", "token" to token)

    /**
     * A new password, confirmed by the [code] the user got (none for the signed-in user).
     */
    suspend fun setPassword(code: String?, password: String): Call<Boolean>? =
        call("auth.SetPassword", "password" to password, "code" to code)

    // discount cards

    suspend fun getDiscountCards(): List<ApiDiscountCard>? = result("discount.GetCards", "cityId" to cityId)

    /**
     * This is another name for getDiscountCards.
     */
    suspend fun loadLoyaltyCards(): List<ApiDiscountCard>? = getDiscountCards()

    suspend fun getPartners(): List<ApiPartnerSummary>? = result("discount.Partners", "cityId" to cityId)

    suspend fun discountCounters(): ApiDiscountCounters? = result("discount.Counters", "cityId" to cityId)

    /**
     * The request is paged by page and page size, without the city.
     */
    suspend fun getDiscountTransactions(page: Int, pageSize: Int): List<ApiDiscountTransaction>? =
        result("discount.Transactions", "page" to page, "pageSize" to pageSize)

    /**
     * No paging or city is sent.
     */
    suspend fun getBonusTransactions(): List<ApiBonusTransaction>? = result("discount.Bonuses")

    suspend fun removeDiscountCard(id: Long): Call<Boolean>? = call("discount.DeleteCard", "id" to id)

    // prescriptions

    suspend fun getPrescription(id: Long): ApiPrescription? = result("prescriptions.GetById", "prescriptionId" to id, "cityId" to cityId, "cartId" to cartId)

    /**
     * This uses the same backend method as getPrescription, keyed by hash instead of id.
     */
    suspend fun getPrescriptionByHash(hash: String): ApiPrescription? =
        result("prescriptions.GetById", "hash" to hash, "cityId" to cityId, "cartId" to cartId)

    /**
     * This overload sends the id as a string in the same prescriptionId field.
     */
    suspend fun getPrescription(id: String): ApiPrescription? =
        result("prescriptions.GetById", "prescriptionId" to id, "cityId" to cityId, "cartId" to cartId)

    /**
     * The page size is fixed at 30.
     */
    suspend fun getPrescriptions(page: Int): List<ApiPrescriptionSummary>? =
        result("prescriptions.Get", "page" to page, "pageSize" to 30)

    suspend fun loadPrescriptionCount(): Int? = result("prescriptions.Count")

    // reminders

    suspend fun getProductReminders(): Call<List<ApiProductReminder>>? = call("reminders.Get")

    /**
     * This is the same request as getProductReminders, reduced to its result.
     */
    suspend fun loadReminders(): List<ApiProductReminder>? = result("reminders.Get")

    suspend fun getReminder(id: Long): Call<ApiProductReminder>? = call("reminders.GetById", "id" to id)

    suspend fun deleteReminder(id: Long): Boolean? = result("reminders.Delete", "id" to id)

    /**
     * The progress entries are strings to add and to remove, sent together in one formData map
     * with the reminder id.
     */
    suspend fun updateReminderProgress(reminderId: Long, progressAdd: List<String>, progressRemove: List<String>): ApiProductReminder? =
        result(
            "reminders.UpdateProgress",
            "formData" to mapOf("productReminderId" to reminderId, "progressAdd" to progressAdd, "progressRemove" to progressRemove)
        )

    /**
     * frequency goes as the only parameter.
     */
    suspend fun scheduleAutocomplete(frequency: Int): List<ApiReminderScheduleItem>? =
        result("reminders.ScheduleAutocomplete", "frequency" to frequency)

    /**
     * The rules come as values, and reminderForm sends the chosen one's value as medicationRule.
     */
    suspend fun getMedicationRules(): List<ApiValue>? = result("reminders.MedicationRules")

    /**
     * The reminder form as the backend takes it: frequency is the number of schedule entries, the
     * period goes as scheduleUsage and the medication rule by its value.
     */
    private fun reminderForm(
        reminderId: Long?, times: Int?, period: Int, stockSum: ApiValue, notification: ApiReminderNotification?,
        programProductId: Long, daySchedule: List<ApiReminderScheduleItem>, beginAt: String
    ) = mapOf(
        "duration" to times, "frequency" to daySchedule.size, "medicationRule" to stockSum.value,
        "notificationSettings" to notification, "productId" to programProductId, "productReminderId" to reminderId,
        "schedule" to daySchedule, "scheduleUsage" to period, "startAt" to beginAt
    )

    /**
     * reminderForm gets a null reminder id here, so productReminderId goes as null. For example, a
     * daySchedule of three entries sends frequency 3; times goes as duration and may be null.
     */
    suspend fun createReminder(
        times: Int?, period: Int, stockSum: ApiValue, notification: ApiReminderNotification?, programProductId: Long,
        daySchedule: List<ApiReminderScheduleItem>, beginAt: String
    ): Call<ApiProductReminder>? = call(
        "reminders.Add",
        "formData" to reminderForm(null, times, period, stockSum, notification, programProductId, daySchedule, beginAt)
    )

    /**
     * This sends the same form as createReminder with reminderId filled in, to reminders.Update.
     */
    suspend fun updateReminder(
        reminderId: Long, times: Int?, period: Int, stockSum: ApiValue, notification: ApiReminderNotification?,
        programProductId: Long, daySchedule: List<ApiReminderScheduleItem>, beginAt: String
    ): Call<ApiProductReminder>? = call(
        "reminders.Update",
        "formData" to reminderForm(reminderId, times, period, stockSum, notification, programProductId, daySchedule, beginAt)
    )

    // reviews

    suspend fun getProductReview(id: Long): ApiProductReview? = result("reviews.GetById", "id" to id)

    suspend fun getPharmacyReview(id: Long): ApiPharmacyReview? = result("pharmacyreviews.GetById", "id" to id)

    /**
     * The upload goes through imageUploader, not post, so an upload answer never moves the RPC
     * state.
     */
    suspend fun uploadImage(image: ImageInfo): Call<ApiUploadedImage>? = withContext(Dispatchers.IO) {
        imageUploader.uploadImageInfo(image)
    }

    /**
     * The order here is rating, content, advantages, disadvantages. Each public review method
     * below maps its own parameter order onto this one, so callers must follow the order of the
     * method they call.
     */
    private fun reviewForm(rating: Int, content: String, advantages: String, disadvantages: String, imageHashes: List<String>) =
        mapOf("rating" to rating, "content" to content, "advantages" to advantages, "disadvantages" to disadvantages, "imageHashes" to imageHashes)

    /**
     * This only validates. The answer is the list of field errors, and it is null when no result
     * came.
     */
    suspend fun validateReview(productId: Long, rating: Int, content: String, advantages: String, disadvantages: String, imageHashes: List<String>): List<FieldError>? =
        result("reviews.Validate", "productId" to productId, "formData" to reviewForm(rating, content, advantages, disadvantages, imageHashes))

    /**
     * This takes content before advantages, unlike addProductReview, which wraps it.
     */
    suspend fun addReview(productId: Long, rating: Int, content: String, advantages: String, disadvantages: String, imageHashes: List<String>): Call<ApiProductReview>? =
        call("reviews.Add", "productId" to productId, "formData" to reviewForm(rating, content, advantages, disadvantages, imageHashes))

    /**
     * This takes advantages, disadvantages, content in that order and reorders them for addReview.
     */
    suspend fun addProductReview(productId: Long, rating: Int, advantages: String, disadvantages: String, content: String, imageHashes: List<String>): Call<ApiProductReview>? =
        addReview(productId, rating, content, advantages, disadvantages, imageHashes)

    /**
     * This edits a review by its id, using the same form as addReview.
     */
    suspend fun updateProductReview(reviewId: Long, rating: Int, advantages: String, disadvantages: String, content: String, imageHashes: List<String>): Call<ApiProductReview>? =
        call("reviews.Update", "reviewId" to reviewId, "formData" to reviewForm(rating, content, advantages, disadvantages, imageHashes))

    /**
     * This sends reviews.ValidateUpdate and answers with the form's field errors as a Call.
     */
    suspend fun saveProductReview(reviewId: Long, rating: Int, advantages: String, disadvantages: String, content: String, imageHashes: List<String>): Call<List<FieldError>>? =
        call("reviews.ValidateUpdate", "reviewId" to reviewId, "formData" to reviewForm(rating, content, advantages, disadvantages, imageHashes))

    /**
     * The pharmacy review is tied to an order id, not a pharmacy id.
     */
    suspend fun addPharmacyReview(orderId: Long, rating: Int, advantages: String, disadvantages: String, content: String, imageHashes: List<String>): Call<ApiPharmacyReview>? =
        call("pharmacyreviews.AddByOrder", "orderId" to orderId, "formData" to reviewForm(rating, content, advantages, disadvantages, imageHashes))

    /**
     * This validates the form for addPharmacyReview, keyed by the same order.
     */
    suspend fun validatePharmacyReview(orderId: Long, rating: Int, advantages: String, disadvantages: String, content: String, imageHashes: List<String>): List<FieldError>? =
        result("pharmacyreviews.ValidateByOrder", "orderId" to orderId, "formData" to reviewForm(rating, content, advantages, disadvantages, imageHashes))

    /**
     * This takes disadvantages, content, advantages in that order; reviewForm gets them reordered.
     */
    suspend fun sendPharmacyReview(reviewId: Long, rating: Int, disadvantages: String, content: String, advantages: String, imageHashes: List<String>): Call<ApiPharmacyReview>? =
        call("pharmacyreviews.Update", "reviewId" to reviewId, "formData" to reviewForm(rating, content, advantages, disadvantages, imageHashes))

    /**
     * This sends pharmacyreviews.ValidateUpdate, so the answer is the field errors for the edited
     * form.
     */
    suspend fun editPharmacyReview(reviewId: Long, rating: Int, disadvantages: String, content: String, advantages: String, imageHashes: List<String>): Call<List<FieldError>>? =
        call("pharmacyreviews.ValidateUpdate", "reviewId" to reviewId, "formData" to reviewForm(rating, content, advantages, disadvantages, imageHashes))

    // Other names callers use for the methods above, and the methods only they call.

    // app, profile

    suspend fun profile(): ApiProfile? = loadProfile()

    /**
     * This sends an update holding only the subscriptions. Unlike updateProfile, the profile in
     * the answer is not stored.
     */
    suspend fun updateSubscriptions(subscriptions: ApiProfileSubscriptions): Call<ApiProfile>? =
        call("profile.Update", "data" to ApiProfileUpdate(subscriptions = subscriptions))

    /**
     * This is another name for getFavorites.
     */
    suspend fun getFavoritePharmacies(): List<ApiFavoritePharmacy>? = getFavorites()

    /**
     * No city is sent, unlike loadReferralCounters on the same method.
     */
    suspend fun getReferralPromoCode(): ApiProfileReferral? = result("profile.Referral")

    /**
     * This is another name for loadReferralCounters.
     */
    suspend fun getPersonalPromocode(): ApiPersonalReferral? = loadReferralCounters()

    /**
     * This uses the same method as promo, read as ApiPromocodeBanner.
     */
    suspend fun getPromocodeBanner(): ApiPromocodeBanner? = result("promo.PromocodeBanner", "cityId" to cityId)

    suspend fun getPopularQueries(): List<ApiPopularQuery>? = result("promo.PopularQueries", "cityId" to cityId)

    suspend fun getPromoProducts(): List<ApiPromoItem>? =
        result("promo.SearchProducts", "cityId" to cityId, "cartId" to cartId)

    // site

    suspend fun getTalviraAddress(): ApiContacts? = result("site.Contacts", "cityId" to cityId)

    suspend fun getReferralRules(): Call<String>? = call("site.ReferralProgramRules", "cityId" to cityId)

    suspend fun getRemoteTradingRules(): Call<String>? = call("site.DeliveryRules", "cityId" to cityId)

    /**
     * This is another name for medicalKits, as is getKitList.
     */
    suspend fun getKits(): List<ApiKitSummary>? = medicalKits()

    suspend fun getKitList(): List<ApiKitSummary>? = medicalKits()

    /**
     * The stored cart is sent too, beside the kit id and city.
     */
    suspend fun getKitDetail(id: Long): ApiKit? = result("site.GetKitById", "id" to id, "cityId" to cityId, "cartId" to cartId)

    /**
     * This is another name for getKitDetail.
     */
    suspend fun getKitDetails(id: Long): ApiKit? = getKitDetail(id)

    // products

    /**
     * Filter statistics for [search]; [searchSelected] narrows them by the filter the user chose.
     */
    suspend fun getFilters(search: ApiProductSearch, searchSelected: ApiProductSearch?): ApiProductFilters? =
        result("products.Filters", "search" to search, "searchSelected" to searchSelected, "cartId" to cartId)

    /**
     * This gets the page meta for a URL, sent with the stored city and cart.
     */
    suspend fun getMetaDetail(url: String): Call<ApiMetaDetail>? =
        call("meta.Get", "url" to url, "cityId" to cityId, "cartId" to cartId)

    /**
     * The cityId parameter shadows the property, so this sends the city passed in rather than the
     * stored one.
     */
    suspend fun loadUsefulProducts(cityId: Long): List<ApiProductSummary>? =
        result("products.Useful", "withFavorites" to true, "cityId" to cityId, "cartId" to cartId)

    suspend fun getPromotion(promotionId: Long): ApiPromotion? =
        result("promotions.GetById", "promotionId" to promotionId, "cityId" to cityId)

    /**
     * This works like loadUsefulProducts with an added count; the city passed in is sent, not the
     * stored one.
     */
    suspend fun productSuggestions(count: Int, cityId: Long): List<ApiProductSummary>? =
        result("products.Useful", "withFavorites" to true, "cityId" to cityId, "cartId" to cartId, "count" to count)

    // cart

    suspend fun addItemsToCart(items: Array<ApiCartRequestItem>): Call<ApiUserCartResponse>? = addCartProducts(items)

    /**
     * This sends RemoveBulk for several items and stores a successful cart, as addCartProducts
     * does.
     */
    suspend fun removeItemsFromCart(items: Array<ApiCartRequestItem>): Call<ApiUserCartResponse>? =
        call<ApiUserCartResponse>("cart.RemoveBulk", "cartId" to cartId, "cityId" to cityId, "products" to items).stored()

    /**
     * This is another name for getUserCart, which sends the removal.
     */
    suspend fun removeFromCart(productId: Long, amount: Int): ApiUserCartResponse? = getUserCart(productId, amount)

    // map

    suspend fun getMapStatistics(cart: List<*>, filters: ApiMapFilters, data: Any?, sessionToken: String?): ApiMapStatistics? =
        result("map.Statistics", "data" to data, "cart" to cart, "cartId" to cartId, "cityId" to cityId, "filters" to filters)

    /**
     * pharmacyId may be null, and view and filters go as given with the stored cart and city.
     */
    suspend fun getMapClusters(cart: List<*>, pharmacyId: Long?, filters: ApiMapFilters, view: ApiMapView, sessionToken: String?, data: Any?): ApiMapClusterResponse? =
        result("map.Cluster", "data" to data, "cart" to cart, "cartId" to cartId, "cityId" to cityId, "pharmacyId" to pharmacyId, "filters" to filters, "view" to view)

    /** [listType] is "byDistance" or "byMinPrice": the list that [start]/[count] page through. */
    suspend fun getMapPharmacies(cart: List<*>, filters: ApiMapFilters, view: ApiMapView, listType: String, start: Int, count: Int): ApiMapPharmaciesResponse? =
        result("map.Pharmacies", "data" to mapOf("cart" to cart, "cartId" to cartId, "cityId" to cityId, "multiPickup" to true, "withPartial" to true),
            "filters" to filters, "view" to view, "listType" to listType, "start" to start, "count" to count)

    /** The region around [location] that holds at least [count] pharmacies for the cart. */
    suspend fun getMapRegion(cart: List<*>, filters: ApiMapFilters, location: Location?, data: Any?, isCenterAtLatLon: Boolean, count: Int, sessionToken: String?): ApiMapRegion? =
        result("map.ClosestPharmaciesRegion", "data" to mapOf("cart" to cart, "cartId" to cartId, "cityId" to cityId, "multiPickup" to true, "withPartial" to true),
            "filters" to filters, "isCenterAtLatLon" to isCenterAtLatLon, "lat" to location?.latitude, "lon" to location?.longitude, "count" to count)

    /** Addresses of the city that match [query], with their coordinates (the map's address search). */
    suspend fun suggestMapAddresses(query: String): List<ApiSuggestAddress>? =
        result("catalogue.SuggestAddresses", "cityId" to cityId, "query" to query, "count" to 10, "cartId" to cartId)

    /** All pharmacies of the city (no cart) as clusters and markers for [view]. */
    suspend fun getPharmacyClusters(view: ApiMapView): ApiPharmacyClusterResponse? =
        result("pharmacies.Cluster", "search" to ApiPharmacySearch(cityId, emptySet(), false, false, cartId), "view" to view)

    /** The region around [location] that holds at least [count] of the city's pharmacies. */
    suspend fun getPharmacyRegion(location: Location?, isCenterAtLatLon: Boolean, count: Int): ApiMapRegion? =
        result("pharmacies.ClosestPharmaciesRegion", "search" to ApiPharmacySearch(cityId, emptySet(), false, false, cartId),
            "isCenterAtLatLon" to isCenterAtLatLon, "lat" to location?.latitude, "lon" to location?.longitude, "count" to count)

    /**
     * This prices the cart at one pharmacy; the network, promo code, bonuses and e-mail may each
     * be null.
     */
    suspend fun orderCalculate(pharmacyId: Long, cart: List<*>, pharmacyNetworkId: Long?, promocode: String?, bonuses: Int?, email: String?): Call<ApiCart>? =
        call("orders.Calculate", "pharmacyId" to pharmacyId, "cart" to cart, "pharmacyNetworkId" to pharmacyNetworkId, "promocode" to promocode, "bonuses" to bonuses, "email" to email)

    /**
     * This takes the same parameters as orderCalculate, and the answer is read as a discount.
     */
    suspend fun orderCalculateDiscount(pharmacyId: Long, cart: List<*>, pharmacyNetworkId: Long?, promocode: String?, bonuses: Int?, email: String?): Call<ApiCartDiscount>? =
        call("orders.CalculateDiscount", "pharmacyId" to pharmacyId, "cart" to cart, "pharmacyNetworkId" to pharmacyNetworkId, "promocode" to promocode, "bonuses" to bonuses, "email" to email)

    // delivery

    suspend fun fetchDeliveryAddresses(): List<ApiDeliveryAddress>? =
        result("delivery.AddressHistory", "cityId" to cityId, "cartId" to cartId)

    /**
     * The request is fixed at 10 suggestions, like suggestMapAddresses.
     */
    suspend fun suggestAddresses(query: String): List<ApiSuggestAddressDelivery>? =
        result("delivery.SuggestAddresses", "cityId" to cityId, "query" to query, "count" to 10, "cartId" to cartId)

    /** The partners that deliver [cart] to [address], each with its time slots: the fast ones with [express]. */
    suspend fun getDeliveryOptions(cart: List<*>, address: ApiDeliveryAddress, express: Boolean): Call<List<ApiDeliveryPartnerOptions>>? =
        call("delivery.TimeSlots", "cityId" to cityId, "cart" to cart, "address" to address, "group" to if (express) "fast" else "slow")

    /**
     * The result is a Call, so a delivery error reaches the caller.
     */
    suspend fun checkDeliveryCart(cart: List<*>, address: ApiDeliveryAddress, deliveryTypeId: Long, pharmacyId: Long): Call<ApiDeliveryCart>? =
        call("delivery.Calculate", "pharmacyId" to pharmacyId, "cart" to cart, "address" to address, "deliveryTypeId" to deliveryTypeId)

    /**
     * This is another name for checkDeliveryCart.
     */
    suspend fun recalculateDeliveryCart(cart: List<*>, address: ApiDeliveryAddress, deliveryTypeId: Long, pharmacyId: Long): Call<ApiDeliveryCart>? =
        checkDeliveryCart(cart, address, deliveryTypeId, pharmacyId)

    // orders

    /**
     * Creates an order from [cart] at the pharmacy (or delivery provider) [pharmacyId].
     */
    suspend fun createOrder(
        pharmacyId: Long?, cart: List<*>, cartId: String, orderAfterRegistration: Boolean,
        deliveryInfo: ApiDeliveryInfo?, paymentType: String?, isPartial: Boolean? = null,
        pharmacyNetworkId: Long? = null, promocode: String? = null, bonuses: Int? = null
    ): Call<ApiOrder>? = call(
        "orders.Create", "pharmacyId" to pharmacyId, "cart" to cart, "source" to 4, "cartId" to cartId,
        "orderAfterRegistration" to orderAfterRegistration, "isPartial" to isPartial, "promocode" to promocode,
        "bonuses" to bonuses, "pharmacyNetworkId" to pharmacyNetworkId, "paymentInfo" to mapOf("paymentType" to paymentType),
        "deliveryInfo" to deliveryInfo
    )

    /**
     * The pickup order the phone-code screens send once the code is confirmed; [express] has no
     * field of its own in orders.Create.
     */
    suspend fun createOrder(
        pharmacy: Long, positions: List<*>, express: Boolean, simpleForm: Boolean, isPartial: Boolean?,
        pharmacyNetworkId: Long?, promoCode: String?, paymentType: String?
    ): Call<ApiOrder>? = createOrder(pharmacy, positions, cartId, simpleForm, null, paymentType, isPartial, pharmacyNetworkId, promoCode)

    /**
     * This reports an order to analytics.Order by its id.
     */
    suspend fun markOrderCreated(orderId: Long): Boolean? = result("analytics.Order", "orderId" to orderId)

    /**
     * This is another name for getOrder.
     */
    suspend fun fetchOrder(orderId: Long): Call<ApiOrder>? = getOrder(orderId)

    /**
     * The order is keyed by the shared UUID, not the order id.
     */
    suspend fun getSharedOrder(sharedUUID: String): Call<ApiOrder>? = call("orders.GetShared", "sharedUUID" to sharedUUID)

    suspend fun changeOrderStatus(orderId: Long): Boolean? = result("orders.Complete", "orderId" to orderId)

    /**
     * This rebuilds the cart from an order, and a successful cart answer becomes the stored one.
     */
    suspend fun repeatOrder(orderId: Long): ApiUserCartResponse? =
        result<ApiUserCartResponse>("orders.Recreate", "orderId" to orderId, "cartId" to cartId, "cityId" to cityId).stored()

    // auth

    // The outside sign-ins answer the session token as apiKey; when present, it starts a new session (clearLocalData).

    suspend fun loginByJwt(token: String): Call<ApiLoginByJWTResponse>? =
        call<ApiLoginByJWTResponse>("auth.LoginByVkIDToken", "token" to token, "cityId" to cityId)
            ?.also { c -> c.result?.let { clearLocalData(it.apiKey) } }

    /**
     * This follows the same path as loginByJwt through another outside token method.
     */
    suspend fun loginByYandexToken(token: String): Call<ApiLoginByJWTResponse>? =
        call<ApiLoginByJWTResponse>("auth.LoginByYandexAccessToken", "token" to token, "cityId" to cityId)
            ?.also { c -> c.result?.let { clearLocalData(it.apiKey) } }

    /**
     * This is the same method as loginByYandexToken with phone and code added; a returned apiKey
     * also starts a new session.
     */
    suspend fun checkYandexPhoneCode(token: String, phone: String, code: String): Call<ApiLoginByJWTResponse>? =
        call<ApiLoginByJWTResponse>("auth.LoginByYandexAccessToken", "token" to token, "phone" to phone, "code" to code, "cityId" to cityId)
            ?.also { c -> c.result?.let { clearLocalData(it.apiKey) } }

    /**
     * The result is the session token of the user the code belongs to; it is kept.
     */
    suspend fun checkPasswordResetCode(phone: String, code: String): Call<String>? =
        call<String>("auth.CheckCode", "phone" to phone, "code" to code)?.also { c -> c.result?.let(::clearLocalData) }

    /**
     * Registers [user] with the SMS [code]; the result is the new session token.
     */
    suspend fun checkRegistrationCode(code: String, user: User, sendUserInfo: Boolean, sendPromo: Boolean): Call<String>? =
        call<String>(
            "auth.Register", "code" to code, "phone" to (user.phone ?: ""), "name" to (user.name ?: ""), "cityId" to cityId,
            "email" to (user.email ?: ""), "sendInfoSms" to sendUserInfo,
            "profile" to mapOf("isMarketingNotificationEnabled" to sendPromo)
        )?.also { c -> c.result?.let(::clearLocalData) }

    // discount cards

    suspend fun checkCardType(code: String, title: String, format: CardFormat): Call<List<FieldError>>? =
        call("discount.ValidateCard", "cityId" to cityId, "formData" to mapOf("code" to code, "codeType" to format.code, "title" to title))

    /**
     * This sends the same form as checkCardType to discount.SaveCard, with codeType taken from the
     * format's code.
     */
    suspend fun saveLoyaltyCard(code: String, title: String, format: CardFormat): Call<ApiDiscountCard>? =
        call("discount.SaveCard", "cityId" to cityId, "formData" to mapOf("code" to code, "codeType" to format.code, "title" to title))

    // prescriptions

    suspend fun loadPrescriptions(prescriptionIds: Collection<String>): ApiPrescription? =
        result("prescriptions.GetEmias", "prescriptionIds" to prescriptionIds, "cityId" to cityId, "cartId" to cartId)

    // reviews

    suspend fun getProductReviews(search: Any?, page: Int, pageSize: Int): List<ApiProductReview>? =
        result("reviews.Get", "search" to search, "page" to page, "pageSize" to pageSize)

    /**
     * The search object goes as given, with paging.
     */
    suspend fun getPharmacyReviews(search: Any?, page: Int, pageSize: Int): List<ApiPharmacyReview>? =
        result("pharmacyreviews.Get", "search" to search, "page" to page, "pageSize" to pageSize)

    suspend fun removeProductReview(id: Long): Boolean? = result("reviews.Delete", "id" to id)

    /**
     * The complaint is a nested map holding the review id and the text.
     */
    suspend fun complainProductReview(reviewId: Long, content: String): Call<Boolean>? =
        call("reviews.Complaint", "complaint" to mapOf("reviewId" to reviewId, "content" to content))

    /**
     * This works the same way, with a comment id in place of the review id.
     */
    suspend fun complainProductReviewComment(commentId: Long, content: String): Call<Boolean>? =
        call("reviews.ComplaintComment", "complaint" to mapOf("commentId" to commentId, "content" to content))

    suspend fun complainPharmacyReview(reviewId: Long, content: String): Call<Boolean>? =
        call("pharmacyreviews.Complaint", "complaint" to mapOf("reviewId" to reviewId, "content" to content))

    suspend fun complainPharmacyReviewComment(commentId: Long, content: String): Call<Boolean>? =
        call("pharmacyreviews.ComplaintComment", "complaint" to mapOf("commentId" to commentId, "content" to content))

    suspend fun removePharmacyReview(id: Long): Boolean? = result("pharmacyreviews.Delete", "id" to id)

    /**
     * The content goes inside formData, as it does for every review comment method here.
     */
    suspend fun addProductReviewComment(reviewId: Long, content: String): ApiProductReviewComment? =
        result("reviews.AddComment", "reviewId" to reviewId, "formData" to mapOf("content" to content))

    suspend fun updateProductReviewComment(commentId: Long, content: String): ApiProductReviewComment? =
        result("reviews.UpdateComment", "commentId" to commentId, "formData" to mapOf("content" to content))

    /**
     * This validates the form for addProductReviewComment, and the answer is field errors.
     */
    suspend fun validateProductReviewReply(reviewId: Long, content: String): List<FieldError>? =
        result("reviews.ValidateComment", "reviewId" to reviewId, "formData" to mapOf("content" to content))

    suspend fun validateProductReviewEdit(commentId: Long, content: String): List<FieldError>? =
        result("reviews.ValidateUpdateComment", "commentId" to commentId, "formData" to mapOf("content" to content))

    /**
     * Each vote method sends only the id and answers with a rating object.
     */
    suspend fun plusProductReview(id: Long): ApiProductReviewRating? = result("reviews.Like", "id" to id)

    suspend fun minusProductReview(id: Long): ApiProductReviewRating? = result("reviews.Dislike", "id" to id)

    suspend fun unplusProductReview(id: Long): ApiProductReviewRating? = result("reviews.Unlike", "id" to id)

    /**
     * This sends the same reviews.Unlike as unplusProductReview.
     */
    suspend fun unminusProductReview(id: Long): ApiProductReviewRating? = result("reviews.Unlike", "id" to id)

    suspend fun plusProductReviewComment(id: Long): ApiProductReviewRating? = result("reviews.LikeComment", "id" to id)

    suspend fun minusProductReviewComment(id: Long): ApiProductReviewRating? = result("reviews.DislikeComment", "id" to id)

    suspend fun unplusProductReviewComment(id: Long): ApiProductReviewRating? = result("reviews.UnlikeComment", "id" to id)

    /**
     * This sends the same reviews.UnlikeComment as unplusProductReviewComment.
     */
    suspend fun unminusProductReviewComment(id: Long): ApiProductReviewRating? = result("reviews.UnlikeComment", "id" to id)

    /**
     * This adds a reply to a pharmacy review, with the content inside formData.
     */
    suspend fun replyPharmacyReview(reviewId: Long, content: String): ApiPharmacyReviewComment? =
        result("pharmacyreviews.AddComment", "reviewId" to reviewId, "formData" to mapOf("content" to content))

    suspend fun updatePharmacyReviewComment(commentId: Long, content: String): ApiPharmacyReviewComment? =
        result("pharmacyreviews.UpdateComment", "commentId" to commentId, "formData" to mapOf("content" to content))

    /**
     * This validates the form for replyPharmacyReview, and the answer is field errors.
     */
    suspend fun validatePharmacyReviewReply(reviewId: Long, content: String): List<FieldError>? =
        result("pharmacyreviews.ValidateComment", "reviewId" to reviewId, "formData" to mapOf("content" to content))

    suspend fun validatePharmacyReviewCommentEdit(commentId: Long, content: String): List<FieldError>? =
        result("pharmacyreviews.ValidateUpdateComment", "commentId" to commentId, "formData" to mapOf("content" to content))

    suspend fun plusPharmacyReview(id: Long): ApiPharmacyReviewRating? = result("pharmacyreviews.Like", "id" to id)

    suspend fun minusPharmacyReview(id: Long): ApiPharmacyReviewRating? = result("pharmacyreviews.Dislike", "id" to id)

    suspend fun unplusPharmacyReview(id: Long): ApiPharmacyReviewRating? = result("pharmacyreviews.Unlike", "id" to id)

    /**
     * This sends the same pharmacyreviews.Unlike as unplusPharmacyReview.
     */
    suspend fun unminusPharmacyReview(id: Long): ApiPharmacyReviewRating? = result("pharmacyreviews.Unlike", "id" to id)

    suspend fun plusPharmacyReviewComment(id: Long): ApiPharmacyReviewRating? = result("pharmacyreviews.LikeComment", "id" to id)

    suspend fun minusPharmacyReviewComment(id: Long): ApiPharmacyReviewRating? = result("pharmacyreviews.DislikeComment", "id" to id)

    suspend fun unplusPharmacyReviewComment(id: Long): ApiPharmacyReviewRating? = result("pharmacyreviews.UnlikeComment", "id" to id)

    /**
     * This sends the same pharmacyreviews.UnlikeComment as unplusPharmacyReviewComment.
     */
    suspend fun unminusPharmacyReviewComment(id: Long): ApiPharmacyReviewRating? = result("pharmacyreviews.UnlikeComment", "id" to id)
}

/**
 * The same client under the name most callers (and the App that builds it) use.
 */
class ApiClient(endpoint: String, client: OkHttpClient, appContext: AppContext) : RPC(endpoint, client, appContext)
