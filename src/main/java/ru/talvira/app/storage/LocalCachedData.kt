package ru.talvira.app.storage

import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiCategory
import ru.talvira.api.model.ApiContacts
import ru.talvira.api.model.ApiPopularQuery
import ru.talvira.api.model.ApiPromoItem
import ru.talvira.api.model.ApiProfileReferral
import ru.talvira.app.utils.LazyLoader
import ru.talvira.app.utils.LazyNullableLoader

/**
 * Server data cached for the running app. The list loaders start empty; referralPromoCode and
 * talviraContacts stay null until loaded.
 */
interface LocalCachedData {

    val promotedQueries: LazyLoader<List<ApiPopularQuery>>

    val promotedProducts: LazyLoader<List<ApiPromoItem>>

    val orderListBanners: LazyLoader<List<ApiBanner>>

    val orderDetailsBanners: LazyLoader<List<ApiBanner>>

    val homeScreenBanners: LazyLoader<List<ApiBanner>>

    val homeScreenBanners2: LazyLoader<List<ApiBanner>>

    val homeScreenSquareBanners: LazyLoader<List<ApiBanner>>

    val catalogBanners: LazyLoader<List<ApiBanner>>

    val referralPromoCode: LazyNullableLoader<ApiProfileReferral?>

    val talviraContacts: LazyNullableLoader<ApiContacts?>

    /**
     * The catalogue's categories, loaded once and kept until the cache is cleared; [force] asks the
     * backend again. Null when the load failed.
     */
    suspend fun loadCategories(force: Boolean): List<ApiCategory>?

    suspend fun preloadData()

    suspend fun clearCacheInstant()

}
