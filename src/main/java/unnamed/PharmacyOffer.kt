/*
 * Describes one pharmacy's offer for the current cart and turns it into a cart request.
 */
package unnamed

import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.Text
import ru.talvira.app.model.view.ReferralState

data class PharmacyOffer(
    val cartRef: CartRef,
    val hasDiscountCard: Boolean,
    val possibleReferral: ReferralState?,
    val imageUrl: String?,
    val offerStatus: PickupStatus,
    val partnerOffer: PartnerSpecialOffer?,
    val partialInfo: Text?,
    val price: PriceInfo,
    val cart: List<OfferCartProduct>,
    val productsAmount: Int,
    val providerInfo: NetworkInfo?,
) {
    /**
     * Marks the request partial whenever partial info is present and keeps only products with a
     * positive count; e.g. a cart of (A, 2) and (B, 0) yields one item for A with count 2.
     */
    fun toCartRequest(): CartRequest = CartRequest(
        ref = cartRef,
        isPartial = partialInfo != null,
        items = cart.filter { it.count > 0 }.map { (product, count) ->
            ApiCartRequestItem(productId = product.productId, count)
        }
    )
}
