/*
 * Runs one suspendable action chosen by kind. Kind 0 fetches page 0 of favorite products for the
 * session cart, with the given page size. Kind 1 syncs the cart link found for the product and
 * returns null when there is none. Other kinds send an "order" media event for the product. Each
 * branch casts target, so its type must match the kind.
 */
package unnamed

import ru.talvira.api.model.ApiMediaEvent
import ru.talvira.api.model.ApiProfileFavoriteProductSearch
import ru.talvira.app.api.ApiClient

class FavoritesSuspendLambda(private val kind: Int, private val target: Any, private val productId: Long, private val pageSize: Int = 0) {
    /**
     * This constructor selects kind 0 with the API client as target.
     */
    constructor(pageSize: Int, productId: Long, api: ApiClient) : this(0, api, productId, pageSize)

    suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val api = target as ApiClient
                val search = ApiProfileFavoriteProductSearch(api.session.getCartId(), productId, null, null)
                api.cacheStore.executeRequest(
                    arrayOf(), 
                    FavoriteProductsResponseType(),
                    "profile.FavoriteProducts", 
                    arrayOf("page" to 0, "pageSize" to pageSize, "search" to search)
                )
            }
            1 -> {
                val api = target as ApiClient
                val link = api.findCartLink(productId, api.session.getCartId()) ?: return null
                api.syncCart(link, api.session.cartSyncFlag)
            }
            else -> {
                val tracker = target as AnalyticsTracker
                tracker.analyticsSink.sendEvent(ApiMediaEvent(
                    name = "order",
                    mainProduct = productId
                ))
            }
        }
    }
}
