/*
 * Keeps one lazily loaded, clearable cache per kind of server data, each filled through an RPC
 * call on the given scope. List caches get an empty list as their default, while the remaining
 * caches use nullable loaders. Callers can warm the start-screen caches with preloadData and drop
 * them all with clearCacheInstant.
 */
package ru.talvira.app.storage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.app.api.RPC
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.utils.LazyLoader
import ru.talvira.app.utils.LazyNullableLoader

class AppCachedContext(private val scope: CoroutineScope, rpc: RPC): LocalCachedData {
    override val promotedQueries = LazyLoader(scope, emptyList(), rpc::getPopularQueries)
    override val promotedProducts = LazyLoader(scope, emptyList(), rpc::getPromoProducts)
    override val orderListBanners = LazyLoader(scope, emptyList()) { rpc.getBanners(BannerType.AppsAccountOrdersBanner) }
    override val orderDetailsBanners = LazyLoader(scope, emptyList()) { rpc.getBanners(BannerType.OrderDetailsBanner) }
    override val homeScreenBanners = LazyLoader(scope, emptyList()) { rpc.getBanners(BannerType.AppsMainPageBanner) }
    override val homeScreenBanners2 = LazyLoader(scope, emptyList()) { rpc.getBanners(BannerType.AppsMainPage2Banner) }
    override val homeScreenSquareBanners = LazyLoader(scope, emptyList()) { rpc.getBanners(BannerType.AppsSquareBanner) }
    override val catalogBanners = LazyLoader(scope, emptyList()) { rpc.getBanners(BannerType.CatalogBanner) }
    override val referralPromoCode = LazyNullableLoader(scope, rpc::getReferralPromoCode)
    override val talviraContacts = LazyNullableLoader(scope, rpc::getTalviraAddress)
    /**
     * Private, so categories reach callers only through loadCategories, not as a property.
     */
    private val categories = LazyNullableLoader(scope, rpc::getCategories)

    /**
     * Passes force straight to the categories loader's get.
     */
    override suspend fun loadCategories(force: Boolean) = categories.get(force)

    // Loads the data needed by the start screens one after another
    override suspend fun preloadData() {
        // Switches to the IO dispatcher, so these calls don't run on the caller's thread. The
        // order, catalog, referral, contacts and category caches are not preloaded here.
        withContext(Dispatchers.IO) {
            promotedProducts.get()
            promotedQueries.get()
            homeScreenBanners.get()
            homeScreenBanners2.get()
            homeScreenSquareBanners.get()
        }
    }

    /**
     * Clears all eleven loaders declared above, including the private categories cache.
     */
    override suspend fun clearCacheInstant() {
        promotedProducts.clear()
        promotedQueries.clear()
        orderListBanners.clear()
        orderDetailsBanners.clear()
        referralPromoCode.clear()
        homeScreenBanners.clear()
        homeScreenBanners2.clear()
        homeScreenSquareBanners.clear()
        catalogBanners.clear()
        talviraContacts.clear()
        categories.clear()
    }
}
