/*
 * Sends analytics events for banners, product listings, map views, orders and searches through the
 * AnalyticRPC client without making callers wait. Each public method builds an ApiMediaEvent, or
 * passes search data on, inside a lambda given to doAnalyticRequest, which launches it on the
 * application scope with launchIo. Click and view variants share one builder and differ only in
 * the action string.
 */
package ru.talvira.app.analytic

import kotlinx.coroutines.CoroutineScope
import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiMediaEvent
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.model.local.ApiSearchEventType
import ru.talvira.app.model.local.BannerType
import ru.talvira.app.utils.launchIo

class Analytic(
    private val applicationScope: CoroutineScope,
    private val rpc: AnalyticRPC
) {

    /**
     * Returns before the request runs, and the lambda's Boolean? result is dropped, so no caller
     * learns whether an event was accepted.
     */
    private fun doAnalyticRequest(request: suspend () -> Boolean?) {
        applicationScope.launchIo {
            request()
        }
    }

    private fun reportBannerAnalytics(banner: ApiBanner, action: String, type: BannerType) {
        doAnalyticRequest {
            val category = type.category
            val number = banner.orderNumber
            // An empty productIds list sends neither productID nor productIDs, so the event
            // carries no product.
            val count = banner.productIds.size

            // Example: category "c" and orderNumber 3 give placement "3" and fullCategory "c-3".
            rpc.trackMediaEvent(
                ApiMediaEvent(
                    category = category,
                    placement = number.toString(),
                    fullCategory = "$category-$number",
                    action = action,
                    // Один товар передаётся в product_id, несколько — массивом.
                    productID = if (count == 1) banner.productIds.first() else null,
                    productIDs = if (count == 0 || count == 1) null else banner.productIds
                )
            )
        }
    }

    private fun reportProductAnalytics(product: ProductSummary, pos: Int, action: String) {
        doAnalyticRequest {
            // pos is zero-based while placement is one-based, so pos 0 yields placement "1" and
            // fullCategory "media-listing-priority-1".
            val position = (pos + 1)
            rpc.trackMediaEvent(
                ApiMediaEvent(
                    category = "media-listing-priority",
                    placement = position.toString(),
                    fullCategory = "media-listing-priority-$position",
                    action = action,
                    productID = product.productId
                )
            )
        }
    }

    fun trackBannerClick(banner: ApiBanner, type: BannerType) {
        reportBannerAnalytics(banner, "click", type)
    }

    fun trackBannerView(banner: ApiBanner, type: BannerType) {
        reportBannerAnalytics(banner, "view", type)
    }

    fun logMapView(productIds: List<Long>) {
        doAnalyticRequest {
            val count = productIds.size

            // Only the action and product fields are set here, so category and placement keep
            // ApiMediaEvent's defaults.
            rpc.trackMediaEvent(
                ApiMediaEvent(
                    action = "map_view",
                    // Один товар передаётся в product_id, несколько — массивом.
                    productID = if (count == 1) productIds.first() else null,
                    productIDs = if (count == 0 || count == 1) null else productIds
                )
            )
        }
    }

    fun logOrderPromo(orderId: Long) {
        doAnalyticRequest {
            // Sends the order id alone with action "order", with no product or placement fields
            // filled.
            rpc.trackMediaEvent(
                ApiMediaEvent(
                    action = "order",
                    orderID = orderId
                )
            )
        }
    }

    fun trackProductClick(product: ProductSummary, pos: Int) {
        reportProductAnalytics(product, pos, "click")
    }

    fun trackProductView(product: ProductSummary, pos: Int) {
        reportProductAnalytics(product, pos, "view")
    }

    /**
     * value is optional and passed on unchanged, so events without a number send null.
     */
    fun trackSearchEvent(event: ApiSearchEventType, query: String, value: Long? = null) {
        doAnalyticRequest {
            rpc.trackSearchEvent(event, query, value)
        }
    }

    /** A cart line as analytics events list it (JSON). */
    data class ProductInCart(val productId: Long, val isFavorite: Boolean, val count: Int)
}
