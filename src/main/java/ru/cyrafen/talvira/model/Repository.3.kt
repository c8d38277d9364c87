/*
 * Each method starts the matching Api request inside async and returns a Deferred whose value is
 * the response's result, or null when the Api gives no response. The class keeps no state besides
 * api, while sessionToken and selectedCityId come from outside and are read when each call or
 * block runs.
 */
package ru.cyrafen.talvira.model

import kotlinx.coroutines.Deferred
import ru.cyrafen.talvira.utils.async

// Catalog, category, search and promotion queries, each returned as a Deferred result.
class Repository(private val api: Api) {

    fun getFilterGroups(traderId: Long): Deferred<ArrayList<FilterGroup>?> = async {
        api.getFilterGroups(traderId)?.result
    }

    fun getPromotedItems(): Deferred<ArrayList<PromoItem>?> = async {
        api.getPromotedItems(sessionToken)?.result
    }

    fun getPromotedQueries(): Deferred<ArrayList<PromoItem>?> = async {
        api.getPromotedQueries(sessionToken)?.result
    }

    fun getPopularSearchRequests(): Deferred<ArrayList<String>?> = async {
        api.getPopularSearchRequests(sessionToken)?.result
    }

    /**
     * The default city is read from selectedCityId when the method is called, so a later city
     * change does not affect a Deferred that already exists.
     */
    fun getCatalogsForSearch(cityId: Long = selectedCityId): Deferred<ArrayList<CatalogItem>?> = async {
        api.getCatalogsForSearchScreen(cityId)?.result
    }

    fun getCategories(cityId: Long = selectedCityId): Deferred<ArrayList<CatalogItem>?> = async {
        api.getCategories(cityId)?.result
    }

    fun getSubCategory(catId: Long, cityId: Long = selectedCityId): Deferred<ArrayList<CatalogItem>?> = async {
        // The Api takes the city first, then the category, then the session token, which is not
        // the order of this method's own parameters.
        api.getSubCategory(cityId, catId, sessionToken)?.result
    }

    fun getProductsInstructionFields(): Deferred<InstructionFields?> = async {
        api.getProductsInstructionFields(sessionToken)?.result
    }

    fun getProductsCount(traderId: Long, filters: List<Long>, cityId: Long = selectedCityId): Deferred<Int?> = async {
        api.getProductsCount(cityId, traderId, filters, sessionToken)?.result
    }

    fun getProductRelated(productIds: List<Long>, cityId: Long = selectedCityId): Deferred<ArrayList<ProductInfo>?> = async {
        api.getProductRelated(cityId, 6, productIds)?.result
    }

    /**
     * Unlike the other city-based queries, cityId has no default here, so callers must always pass
     * it.
     */
    fun getProductAnalogs(
        productId: Long,
        tradeId: Long,
        page: Int,
        cityId: Long
    ): Deferred<ArrayList<ProductInfo>?> = async {
        api.getProductAnalogs(cityId, productId, tradeId, page)?.result
    }

}
