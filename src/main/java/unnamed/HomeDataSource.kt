/*
 * Wraps ApiClient home-screen requests in CachedLoader instances, each starting from an empty
 * list, and in ExecutorAction instances, all sharing one scope. loadSections calls load on a fixed
 * subset, one call after another, and ends with categories and then address. optinsInit, banners,
 * bannersReload, bannerSticker and promoCodeBanner are never loaded here.
 */
package unnamed

import ru.talvira.app.api.ApiClient

class HomeDataSource(
    scope: CoroutineScope2,
    api: ApiClient
) {

    val popularQueries = CachedLoader(scope, emptyList(), api::getPopularQueries)
    val promoProducts = CachedLoader(scope, emptyList(), api::getPromoProducts)
    val campaigns = CachedLoader(scope, emptyList()) { api.loadCampaigns() }
    val groups = CachedLoader(scope, emptyList()) { api.loadGroups() }
    val bag = CachedLoader(scope, emptyList()) { api.loadBag() }
    val medicis = CachedLoader(scope, emptyList()) { api.loadMedicis() }
    val popups = CachedLoader(scope, emptyList()) { api.getPopups() }
    val alerts = CachedLoader(scope, emptyList()) { api.getAlerts() }
    val optinsInit = CachedLoader(scope, emptyList()) { api.getOptinsInit() }
    val banners = CachedLoader(scope, emptyList()) { api.getBanners() }

    val bannersReload = CachedLoader(scope, emptyList()) { api.getBannersReload() }
    val bannerSticker = CachedLoader(scope, emptyList()) { api.getBannerSticker() }

    val referralPromoCode = ExecutorAction(scope, api::getReferralPromoCode)
    val promoCodeBanner = ExecutorAction(scope, api::getPromoCodeBanner)

    val address = ExecutorAction(scope, api::getTalviraAddress)
    val categories = ExecutorAction(scope, api::getCategories)

    val pressList = CachedLoader(scope, emptyList(), api::getPressList)


    /**
     * Only the value from address.load() is returned; the results of the earlier load calls are
     * discarded.
     */
    suspend fun loadSections(): Any? {
        popularQueries.load()
        promoProducts.load()
        campaigns.load()
        groups.load()
        referralPromoCode.load()
        bag.load()
        medicis.load()
        popups.load()
        alerts.load()
        pressList.load()
        return loadAddressAndCategories()
    }

    /**
     * categories is loaded before address, and only the address result is returned.
     */
    suspend fun loadAddressAndCategories(): Any? {
        categories.load()
        return address.load()
    }
}
