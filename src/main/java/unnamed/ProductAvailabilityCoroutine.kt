/*
 * Reads or fetches pharmacy and product responses for one entity id from the client's cache store.
 * After a response marked successful, it reloads the matching list: pharmacies for the session's
 * current id, or products. The cached and fetched variants differ only in calling getCached versus
 * fetch.
 */
package unnamed

import ru.talvira.app.api.ApiClient

object ProductAvailabilityCoroutine {

    suspend fun pharmacyCached(api: ApiClient, entityId: Long): ApiResponse2? {
        val pharmacies = api.cacheStore.getCached(entityId, "pharmacy")
        if (pharmacies == null) return null
        // A null or false success skips the reload but still returns the response. A null response
        // returns null before any reload.
        if (pharmacies.success == true) {
            api.reloadPharmacies(api.session.currentId())
        }
        return pharmacies
    }

    suspend fun productCached(api: ApiClient, entityId: Long): ApiResponse2? {
        val products = api.cacheStore.getCached(entityId, "product")
        if (products == null) return null
        if (products.success == true) {
            api.reloadProducts()
        }
        return products
    }

    suspend fun pharmacyFetched(
        api: ApiClient,
        entityId: Long
    ): ApiResponse2? {
        val update = api.cacheStore.fetch(entityId, "pharmacy")
        if (update == null) return null
        if (update.success == true) {
            api.reloadPharmacies(api.session.currentId())
        }
        return update
    }

    suspend fun productFetched(
        api: ApiClient,
        entityId: Long
    ): ApiResponse2? {
        val update = api.cacheStore.fetch(entityId, "product")
        if (update == null) return null
        if (update.success == true) {
            api.reloadProducts()
        }
        return update
    }
}
