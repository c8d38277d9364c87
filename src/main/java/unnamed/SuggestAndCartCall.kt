/*
 * RPC wrappers on ApiClient: the two suggest calls differ only in body type and method name and
 * both pass the session cart id, while the two cart calls also send default cart options and
 * deliveryPaymentLimit as deliveryType, then feed a non-null response to syncCart.
 */
package unnamed

import ru.talvira.api.model.Call
import ru.talvira.app.api.ApiClient

suspend fun ApiClient.suggestAddresses(
        cityId: Long,
        addressQuery: String,
        count: Int,
): ApiResponse2<*>? {
        return rpc.call(
                emptyArray(),
                SuggestAddressesBody(),
                "delivery.SuggestAddresses",
                "cityId" to cityId,
                "query" to addressQuery,
                "count" to count,
                "cartId" to session.cartId(),
        )
}

suspend fun ApiClient.suggestCatalogueAddresses(
        cityId: Long,
        addressQuery: String,
        count: Int,
): ApiResponse2<*>? {
        return rpc.call(
                emptyArray(),
                CatalogueSuggestBody(),
                "catalogue.SuggestAddresses",
                "cityId" to cityId,
                "query" to addressQuery,
                "count" to count,
                "cartId" to session.cartId(),
        )
}

suspend fun ApiClient.setShared(
        cityId: Long,
        url: String,
): Call? {
        // Unlike removeBulk, this call sends no cartId; a null call result returns null without
        // syncing.
        val response = rpc.call(
                emptyArray(),
                SetSharedCartBody(),
                "cart.setShared",
                "cityId" to cityId,
                "url" to url,
                "options" to ApiClient.defaultCartOptions(),
                "deliveryType" to deliveryPaymentLimit,
        ) ?: return null
        return syncCart(response, null)
}

suspend fun ApiClient.removeBulk(
        cityId: Long,
        products: List<*>
): Call? {
        val response = rpc.call(
                emptyArray(),
                RemoveBulkBody(),
                "cart.RemoveBulk",
                "cartId" to session.cartId(),
                "cityId" to cityId,
                "products" to products,
                "options" to ApiClient.defaultCartOptions(),
                "deliveryType" to deliveryPaymentLimit,
        ) ?: return null
        // Same flow as setShared, except the second syncCart argument is true rather than null.
        return syncCart(response, true)
}
