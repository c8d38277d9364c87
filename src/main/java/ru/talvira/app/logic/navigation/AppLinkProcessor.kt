/*
 * Turns an incoming link URI into a navigation Target, or null when the link should be ignored or
 * only changes stored settings. resolve builds a path from the scheme, host and path, rejects
 * http(s) hosts outside two allowed domain patterns, and saves any UTM query parameters into the
 * shared preferences. It then passes the path to resolveTarget inside a try block that logs
 * failures to Sentry and returns null. resolveTarget checks exact routes, then prefixes, then
 * regex patterns, and the first match wins; the companion helpers pull numeric or slug ids out of
 * the path. Paths under /internal/ change preferences in debuggable builds, and any unmatched path
 * opens the URI in a web view.
 */
package ru.talvira.app.logic.navigation

import android.content.pm.ApplicationInfo
import android.net.Uri
import io.sentry.android.core.SentryLogcatAdapter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import ru.talvira.app.App
import ru.talvira.app.model.storable.UTMData
import ru.talvira.app.model.storable.Version
import ru.talvira.app.storage.AppContext as AppPreferences
import unnamed.ReviewTarget
import unnamed.ScreenGroup
import unnamed.PartnerRulesType

/**
 * The state passed in is the only storage this class writes: debug commands, UTM data and the VSK
 * route all change it.
 */
class AppLinkProcessor(
    private val state: AppPreferences
) {
    companion object {
        /**
         * Compiles regExp on every call and finds the first match anywhere in url, unless the
         * pattern is anchored. It returns capture group 1, or null when nothing matches; for
         * example "/kits/([-\\w]+)" on "/kits/first-aid" gives "first-aid".
         */
        private fun extractGroup(url: String, regExp: String): String? {
            return Regex(regExp).find(url)?.groupValues?.getOrNull(1)
        }

        /**
         * Returns null when there is no match or when the digits overflow a Long, since
         * toLongOrNull returns null for a value such as a 20-digit number.
         */
        private fun extractLong(url: String, regExp: String): Long? {
            return extractGroup(url, regExp)?.toLongOrNull()
        }
    }

    /**
     * The path arrives with trailing slashes trimmed. Branch order matters: exact routes come
     * before prefixes, and prefixes before the contains-regex checks. So
     * "/account/orders-products" never reaches the "/account/orders" prefix branch, and
     * "/product/p5" is a product, not a promotion. Any path that matches nothing falls to OpenUri
     * with a web view.
     */
    private fun resolveTarget(path: String, uri: Uri, yclid: String?): Target? {
        return when {
            path.startsWith("/internal/") -> {
                // Developer commands: only a debuggable build runs them
                if (App.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0) return null
                // "/internal/" is 10 characters, so "/internal/logout" yields the command
                // "logout".
                val command = path.substring(10)
                // Every command except logout returns null, so it only changes stored state and
                // causes no navigation; unknown commands are ignored.
                when (command) {
                    "set-first-run-timeline" -> {
                        val timeline = uri.getQueryParameter("timeline")
                        val zone = ZoneId.systemDefault()
                        // Missing, empty or "now" means the current time. Otherwise it tries a
                        // zoned ISO date-time first, then a local date-time in the system zone,
                        // then a bare date at midnight in that zone.
                        val parsedTimeline = if (timeline.isNullOrEmpty() || timeline == "now") {
                            ZonedDateTime.now()
                        } else {
                            try {
                                ZonedDateTime.parse(timeline)
                            } catch (e: DateTimeParseException) {
                                try {
                                    ZonedDateTime.of(LocalDateTime.parse(timeline), zone)
                                } catch (e: DateTimeParseException) {
                                    try {
                                        ZonedDateTime.of(LocalDate.parse(timeline), LocalTime.MIDNIGHT, zone)
                                    } catch (e: DateTimeParseException) {
                                        null
                                    }
                                }
                            }
                        }
                        // If all three parses fail, the stored first-run timeline is left
                        // unchanged.
                        if (parsedTimeline != null) {
                            state.firstInitializationTimeline = parsedTimeline
                        }
                        null
                    }
                    "set-first-install-version" -> {
                        // A missing or empty version parameter, or any exception thrown by
                        // Version.valueOf, falls back to the current state.version.
                        val version = runCatching {
                            val version = uri.getQueryParameter("version")
                            if (version.isNullOrEmpty()) state.version
                            else Version.valueOf(version)
                        }.getOrElse { state.version }
                        state.firstInstalledVersion = version.asString()
                        null
                    }
                    "clear-tracked-experiments" -> {
                        state.trackedExperiments.clear()
                        null
                    }
                    "clear-onboarding" -> {
                        state.tutorialOnboardingShown = false
                        null
                    }
                    "clear-saved-map-state" -> {
                        state.lastMapState = null
                        null
                    }
                    "clear-saved-delivery-address" -> {
                        state.paymentDeliveryAddress = null
                        null
                    }
                    "clear-read-feeds" -> {
                        // Stored in microseconds
                        state.lastReadNotificationTimeline = state.firstInitializationTimeline
                            ?.let { it.toEpochSecond() * 1000000L } ?: 0L
                        // The stored value is epoch seconds times 1,000,000; for example a
                        // timeline 2 seconds after the epoch stores 2000000. With no first-run
                        // timeline it stores 0.
                        null
                    }
                    "clear-map-prices-warning" -> {
                        state.isPricesHintClosed = false
                        null
                    }
                    "clear-push-warning-shown" -> {
                        state.notificationsOrderDetailsPushEnabled = true
                        null
                    }
                    "show-banner-referral" -> {
                        state.shouldShowReferralBanner = true
                        null
                    }
                    "clear-announces" -> {
                        state.shownAnnouncementIds.clear()
                        state.lastAnnounceShowTimeline = null
                        null
                    }
                    "options" -> {
                        // Clearing runs before the loop, so the parameters in the same URI are
                        // then written onto the empty options. The "clear-all-options" key itself
                        // is also passed to setInternalOption.
                        if (uri.queryParameterNames.contains("clear-all-options")) {
                            state.clearInternalOptions()
                        }
                        uri.queryParameterNames.forEach { key ->
                            // A null value removes the option.
                            state.setInternalOption(key, uri.getQueryParameter(key))
                        }
                        null
                    }
                    "logout" -> TargetAction.Logout
                    else -> null
                }
            }
            // An empty path comes from a URI with no path or with only "/", once trailing slashes
            // are trimmed.
            path == "" -> TargetAction.SwitchTo.HomeClean
            path == "/chat" -> MutableTarget.Chat(TargetScreen.Chat.Source.DeepLink)
            path == "/cart" -> TargetAction.SwitchTo.CartClean
            path == "/cart/share" -> TargetAction.ReplaceSharedCart(target = uri.toString())
            path == "/o" -> TargetScreen.OrderList(navigateOnly = true)
            // This exact match takes priority over the "/account/orders" prefix branch below. A
            // code query parameter opens that order, and without one the order list opens.
            path == "/account/orders" -> uri.getQueryParameter("code")?.let { code ->
                TargetScreen.OrderDetailByCode(code, navigateOnly = true)
            } ?: TargetScreen.OrderList(navigateOnly = true)
            path == "/update-app" -> TargetAction.OpenMarket
            path == "/block-reason" -> TargetScreen.UserBlockReason
            path == "/block-reason-forever" -> TargetScreen.UserBlockForeverReason
            path == "/account/orders-products" -> TargetScreen.OrderedProducts
            path == "/account/settings" -> TargetScreen.Profile
            path == "/account/favorites" -> TargetAction.SwitchTo.FavoritesClean
            path == "/referral-program" -> TargetScreen.ReferralRules
            path == "/referral-program/transactions" -> TargetScreen.ReferralTransactions
            path == "/referral-program/share" -> TargetScreen.SharePersonalPromocode
            path == "/partners-license" -> TargetScreen.RemoteTradingRules
            path == "/pharmiq" -> TargetAction.SwitchTo.HomeClean
            path == "/menu" -> TargetAction.SwitchTo.MenuClean
            path == "/faq" -> TargetScreen.FAQ
            path == "/about" -> TargetScreen.About
            path == "/policy" -> TargetScreen.ConfidencePolicy
            path == "/landing/sberprime" -> TargetScreen.SberPrimeLanding(
                source = uri.getQueryParameter("medium"),
                method = uri.getQueryParameter("content")
            )
            path == "/licence" -> TargetScreen.License
            path == "/talvira100" -> TargetScreen.PromoCodeTalvira100
            path == "/licenses-and-permissions" -> TargetScreen.LicenseAndPermissions
            path == "/delivery-rules" -> TargetScreen.DeliveryRules
            path == "/search" -> TargetScreen.Search(
                context = ScreenGroup.Home,
                query = uri.getQueryParameter("query")
            )
            path == "/region" -> TargetScreen.SearchSelectLocation()
            path == "/catalog" -> TargetAction.SwitchTo.CatalogClean
            path == "/kits" -> TargetAction.NavigateToHomeScrollToKits
            path == "/brand" -> TargetAction.SwitchTo.HomeClean
            // The bare top-level catalog sections pass the path unchanged; their nested paths are
            // handled by the prefix branches further down.
            path == "/lekarstvennye-sredstva" -> TargetAction.CatalogByPath(path)
            path == "/vitaminy" -> TargetAction.CatalogByPath(path)
            path == "/bad" -> TargetAction.CatalogByPath(path)
            path == "/medicinskie-izdeliya" -> TargetAction.CatalogByPath(path)
            path == "/medicinskaya-tehnika" -> TargetAction.CatalogByPath(path)
            path == "/mama-i-malysh" -> TargetAction.CatalogByPath(path)
            path == "/dieta-i-sport" -> TargetAction.CatalogByPath(path)
            path == "/gigiena" -> TargetAction.CatalogByPath(path)
            path == "/kosmetika" -> TargetAction.CatalogByPath(path)
            path == "/ortopediya" -> TargetAction.CatalogByPath(path)
            path == "/optika" -> TargetAction.CatalogByPath(path)
            path == "/our-partners" -> TargetScreen.PartnerList
            path == "/promotions" -> TargetScreen.PromotionList
            path == "/email-confirmation-complete" -> TargetAction.Blank
            path.startsWith("/lekarstvennye-sredstva/") -> TargetAction.CatalogByPath(path)
            path.startsWith("/vitaminy/") -> TargetAction.CatalogByPath(path)
            path.startsWith("/bad/") -> TargetAction.CatalogByPath(path)
            path.startsWith("/medicinskie-izdeliya/") -> TargetAction.CatalogByPath(path)
            path.startsWith("/medicinskaya-tehnika/") -> TargetAction.CatalogByPath(path)
            path.startsWith("/mama-i-malysh/") -> TargetAction.CatalogByPath(path)
            path.startsWith("/dieta-i-sport/") -> TargetAction.CatalogByPath(path)
            path.startsWith("/gigiena/") -> TargetAction.CatalogByPath(path)
            path.startsWith("/kosmetika/") -> TargetAction.CatalogByPath(path)
            path.startsWith("/ortopediya/") -> TargetAction.CatalogByPath(path)
            path.startsWith("/optika/") -> TargetAction.CatalogByPath(path)
            // The pattern is anchored at the end, so it takes the trailing digits of the segment:
            // "/promotions/spring-sale-42" gives 42. A segment that ends in a non-digit gives null
            // and opens the promotion list.
            path.startsWith("/promotions/") -> extractLong(path, "/promotions/[-\\w]*?(\\d+)\$")
                ?.let { TargetScreen.PromotionDetails(promotionId = it) }
                ?: TargetScreen.PromotionList
            // The trailing slash removed in resolve is added back, so "/catalog/x" is passed as
            // "/catalog/x/"; the "/list/" branch below does the same.
            path.startsWith("/catalog/") -> TargetAction.CatalogByPath("$path/")
            path.startsWith("/list/") -> TargetScreen.CustomProductList(
                name = "$path/"
            )
            // type is the word after "/account/review/", and id is read only when that word is
            // followed by "/digits". "/account/review/product/15" opens review 15, while
            // "/account/review/product" opens the product-filtered list. "/account/reviews"
            // matches neither pattern and opens the unfiltered list.
            path.startsWith("/account/review") -> {
                val id = extractLong(path, "/account/review/\\w+/(\\d+)")
                val type = extractGroup(path, "/account/review/(\\w+)")
                when (type) {
                    "product" -> {
                        if (id == null) TargetScreen.OwnReviewList(ReviewTarget.Product)
                        else TargetScreen.OwnProductReview(id)
                    }
                    "pharmacy" -> {
                        if (id == null) TargetScreen.OwnReviewList(ReviewTarget.Pharmacies)
                        else TargetScreen.OwnPharmacyReview(id)
                    }
                    else -> TargetScreen.OwnReviewList()
                }
            }
            path.startsWith("/product/") -> {
                // The id is the trailing digits of the first segment, and any further segments may
                // follow. "/product/aspirin-123/reviews" gives 123, and its "/reviews" suffix
                // selects the reviews screen. yclid is passed only to the details screen.
                val productId = extractLong(path, "/product/[-\\w]*?(\\d+)(/[^/]+)*\$")
                if (productId == null) TargetAction.SwitchTo.CatalogClean
                else if (path.endsWith("/reviews")) {
                    TargetScreen.ProductReviews(context = ScreenGroup.Home, productId = productId)
                }
                else {
                    TargetScreen.ProductDetails(
                        context = ScreenGroup.Home,
                        productId = productId,
                        yclid = yclid
                    )
                }
            }
            path.startsWith("/emias/buy/recipe") -> {
                // "numbers" takes precedence over "number". If neither is present, null is passed
                // on.
                val recipes = uri.getQueryParameter("numbers") ?: uri.getQueryParameter("number")
                TargetScreen.EMIAS(recipes = recipes)
            }
            path.startsWith("/vsk/recipe") -> {
                // kept 24 hours (AppContext.utmData)
                state.utmData = UTMData.VSK
                val id = uri.getQueryParameter("id")
                // A missing id becomes an empty string, not null.
                TargetScreen.VSK(id = id ?: "")
            }
            path.startsWith("/cart/storepicker/") -> {
                // The id must be all digits up to the end of the path; "/cart/storepicker/abc"
                // falls back to the cart tab.
                val originPoint = extractLong(path, "/cart/storepicker/(\\d+)$")
                if (originPoint == null) TargetAction.SwitchTo.CartClean
                else TargetScreen.MapStorePicking(
                    originPoint,
                    mapInitMode = TargetScreen.MapStorePicking.MapInitMode.NarrowContext
                )
            }
            path.startsWith("/account/orders") -> {
                // The pattern is not anchored, so "/account/orders/12/x" still gives order 12. A
                // non-numeric segment opens the order list.
                val orderId = extractLong(path, "/account/orders/(\\d+)")
                if (orderId == null) TargetScreen.OrderList(navigateOnly = true)
                else TargetScreen.OrderDetail(orderId, navigateOnly = true)
            }
            path.startsWith("/order/share") -> {
                // Without an id query parameter, the link opens the home tab.
                uri.getQueryParameter("id")
                    ?.let { TargetScreen.SharedOrder(it) }
                    ?: TargetAction.SwitchTo.HomeClean
            }
            path.startsWith("/account/prescriptions") -> {
                val id = extractLong(path, "/account/prescriptions/(\\d+)\$")
                if (id == null) TargetScreen.PrescriptionList
                else TargetScreen.PrescriptionById(id)
            }
            // This matches the pattern anywhere in the path, not only as a prefix. A non-blank URI
            // fragment opens the partner details together with the partner rules.
            path.contains(Regex("/our-partners/[-\\w]*?(\\d+)")) -> {
                val id = extractLong(path, "/our-partners/[-\\w]*?(\\d+)")
                if (id == null) TargetScreen.PartnerList
                else {
                    TargetScreen.PartnerDetails(
                        id, if (uri.fragment.isNullOrBlank().not()) {
                            PartnerRulesType.PartnerRules
                        } else null
                    )
                }
            }
            path.startsWith("/reminders") -> {
                // The slash after "reminders" is optional, so "/reminders7" and
                // "/reminders/morning-7" both give 7. A path without digits opens the reminder
                // list.
                val dashboardId = extractLong(path, "/reminders/?[-\\w]*?(\\d+)")
                if (dashboardId == null) TargetScreen.ReminderList(true)
                else TargetScreen.ReminderDetails(dashboardId, true)
            }
            // This matches "/k" plus digits anywhere in the path. Because it is checked before the
            // "/kits/" prefix branch, "/kits/k5" resolves here to kit 5.
            path.contains(Regex("/k\\d+")) -> {
                extractLong(path, "/k(\\d+)")
                    ?.let { TargetScreen.MedicalKit(it) }
                    ?: TargetAction.NavigateToHomeScrollToKits
            }
            path.startsWith("/kits/") -> {
                // Here the kit is identified by its slug string rather than by a numeric id.
                extractGroup(path, "/kits/([-\\w]+)")
                    ?.let { TargetScreen.MedicalKit(it) }
                    ?: TargetAction.NavigateToHomeScrollToKits
            }
            path.startsWith("/pr/") -> {
                extractGroup(path, "/pr/([-\\w]+)")
                    ?.let { TargetScreen.PrescriptionByPath(it) }
                    ?: TargetScreen.PrescriptionList
            }
            // This matches "/p" plus digits anywhere in a path no earlier branch took, so
            // "/sale/p77" opens promotion 77.
            path.contains(Regex("/p\\d+")) -> {
                extractLong(path, "/p(\\d+)")
                    ?.let { TargetScreen.PromotionDetails(it) }
                    ?: TargetScreen.PromotionList
            }
            // This matches "/b" plus digits anywhere in the path. A numeric brand id takes
            // priority over the "/brand/" slug branch below.
            path.contains(Regex("/b\\d+")) -> {
                extractLong(path, "/b(\\d+)")
                    ?.let { TargetScreen.Brand(it) }
                    ?: TargetAction.SwitchTo.HomeClean
            }
            path.startsWith("/brand/") -> {
                extractGroup(path, "/brand/([-\\w]+)")
                    ?.let { TargetScreen.Brand(it) }
                    ?: TargetAction.SwitchTo.HomeClean
            }
            else -> TargetAction.OpenUri(uri, useWebView = true)
        }
    }

    fun resolve(uri: Uri): Target? {
        val host = uri.host
        val fullPath = if (uri.scheme == "talvira" && host?.startsWith("talvira.") != true) {
            "/$host${uri.path}"
        } else uri.path

        // Trailing slashes are trimmed after the scheme check, so "/cart/" matches "/cart" and a
        // lone "/" becomes the empty home route.
        val path = when {
            fullPath == null -> return null
            // URIs without a scheme, such as relative paths, are accepted as they stand.
            uri.scheme.isNullOrEmpty() -> fullPath
            uri.scheme == "talvira" -> fullPath
            uri.scheme == "https" || uri.scheme == "http" -> {
                // A null host is accepted. Otherwise the host must be one of the two allowed
                // domains or a subdomain of one, and any other web link makes resolve return null.
                if (host == null || host.contains(Regex("^(.+\\.)?uteka\\.(ru|dev)$"))
                    || host.contains(Regex("^(.+\\.)?(shop|pharmacy)\\.example$"))) fullPath
                else return null
            }
            else -> return null
        }.trimEnd('/')

        // Each of the six utm_ parameters is read separately, and any that are missing stay null
        // inside the UTMData.
        uri.getQueryParameter("utm_campaign").let { utm_campaign ->
            uri.getQueryParameter("utm_medium").let { utm_medium ->
                uri.getQueryParameter("utm_source").let { utm_source ->
                    uri.getQueryParameter("utm_term").let { utm_term ->
                        uri.getQueryParameter("utm_content").let { utm_content ->
                            uri.getQueryParameter("utm_id").let { utm_id ->
                                UTMData(utm_source, utm_medium, utm_campaign, utm_term, utm_content, utm_id)
                            }
                        }
                    }
                }
            }
        }.let {
            // UTM data is saved only for links that passed the scheme and host checks. It is saved
            // before the target is resolved, so it is kept even when resolveTarget returns null or
            // throws.
            if (!it.isBlank()) {
                // kept 24 hours (AppContext.utmData)
                state.utmData = it
            }
        }
        val yclid = uri.getQueryParameter("yclid")

        // Any Exception from resolveTarget, including from preference writes in internal commands,
        // is logged with the full URI, and resolve then returns null instead of propagating it.
        return try {
            resolveTarget(path, uri, yclid)
        } catch (exc: Exception) {
            SentryLogcatAdapter.e("AppLinkProcessor", "Failed to parse URI: $uri", exc)
            null
        }
    }
}
