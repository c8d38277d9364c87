/*
 * Runs one remote call chosen by an integer variant: 0 to 9 each load a catalog for one banner
 * placement, 10 and 11 send raw requests through the client's cache store, and 12 or any other
 * value update the profile's push registration id.
 */
package unnamed

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import ru.talvira.api.model.ApiProfileUpdate
import ru.talvira.app.api.ApiClient

// For variants 10 and 11, label carries the request's count or frequency value.
internal class BannerFetchContinuation(private val api: ApiClient, private val variant: Int, private val label: Int = 0) {
    /**
     * Returns the outcome untyped because the branches yield different result and error types.
     */
    suspend fun fetch(): ApiCallOutcome<*, *> = when (variant) {
        0 -> api.loadCatalog(BannerPlacement.CatalogBanner)
        1 -> api.loadCatalog(BannerPlacement.FeedListBanner)
        2 -> api.loadCatalog(BannerPlacement.AppsMainPageBanner)
        3 -> api.loadCatalog(BannerPlacement.AppsMainPage2Banner)
        4 -> api.loadCatalog(BannerPlacement.AppsSquareBanner)
        5 -> api.loadCatalog(BannerPlacement.ProfileBanner)
        6 -> api.loadCatalog(BannerPlacement.OrderDetailsBanner)
        7 -> api.loadCatalog(BannerPlacement.AppsAccountOrdersBanner)
        8 -> api.loadCatalog(BannerPlacement.AppsPromotionsListBanner)
        9 -> api.loadCatalog(BannerPlacement.AppsPromotionsBanner)
        // Without a session start time, startAt falls back to the earliest representable date-time
        // at UTC, so the request still carries a value.
        10 -> api.cacheStore.executeRequest(method = "feed.Get", attributes = arrayOf("count" to label, "startAt" to (api.session.startAt() ?: ZonedDateTime.of(LocalDateTime.MIN, ZoneOffset.UTC))), responseType = ProfileFeedListType())
        11 -> api.cacheStore.executeRequest(method = "reminders.ScheduleAutocomplete", attributes = arrayOf("frequency" to label), responseType = ReminderScheduleResponseType())
        // Takes the session token's hmsToken, or an empty string when either is absent.
        12 -> api.updateProfile(ApiProfileUpdate(pushRegistrationId = api.session.token()?.hmsToken ?: ""))
        else -> api.updateProfile(ApiProfileUpdate(pushRegistrationId = api.session.token()?.hmsToken ?: ""))
    }
}
