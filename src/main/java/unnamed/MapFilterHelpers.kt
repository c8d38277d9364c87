package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.Pair
import ru.talvira.api.model.ApiCartAnalogItem
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.model.local.PriceInfo
import ru.talvira.app.model.local.ProductInfo

object MapFilterHelpers {
    /**
     * Only partnerId is encoded: "on" when it is set, "off" otherwise.
     */
    fun toQueryPairs(filters: ApiMapFilters): Array<Pair<String, String>> = arrayOf(
        "status" to if (filters.partnerId != null) "on" else "off"
    )

    /**
     * Boolean flags count only when exactly true; null counts as inactive. Prices count whenever
     * set, zero included.
     */
    fun hasActiveFilters(filters: ApiMapFilters): Boolean {
        return filters.maxPrice != null ||
                filters.minPrice != null ||
                filters.pickupOnly == true ||
                filters.pickupTomorrowOnly == true ||
                filters.discountPriceOnly == true ||
                filters.fullCartOnly == true ||
                filters.pickup1hOnly == true ||
                filters.favoritesOnly == true ||
                filters.partnerId != null ||
                filters.aboveMinPriceOnly == true ||
                filters.workingNowOnly == true
    }

    fun sendFilterResult(fragment: Fragment, filters: ApiMapFilters) {
        // The request key and result key must match what the listener reads.
        ResultBus.send(fragment, "DialogsRequestKey", Bundle().apply {
            BundleArgs.putArg("DialogsResultFilterKey", this, filters)
        })
    }

    fun sendOfferResult(fragment: Fragment, offer: Offer, source: OfferSource) {
        // The request key and argument names must match what the listener reads.
        ResultBus.send(fragment, "OfferProcessKey", Bundle().apply {
            BundleArgs.putArg("Offer", this, offer)
            putEnumExtra("Source", source)
        })
    }

    /**
     * Always throws. A null serialName means the class discriminator was absent.
     */
    fun throwSubclassNotFound(scope: SerialScope, serialName: String?) {
        when {
            serialName == null -> {
                throw MissingElementException(
                    buildString {
                        append("Class discriminator was missing and no default serializers were registered ")
                        append("in the polymorphic scope of '${scope.name}'")
                        append('.')
                    }
                )
            }

            else -> throw MissingElementException(
                buildString {
                    append("Serializer for subclass '${serialName}' is not found in the polymorphic scope of '${scope.name}'.\n")
                    append("Check if class with serial name '${serialName}' exists and " + "serializer is registered in a corresponding SerializersModule.\n")
                    append("To be registered automatically, class '${serialName}' has to be '@Serializable', and the base class '${scope.name}' has to be sealed and '@Serializable'.")
                }
            )
        }
    }

    fun toAnalogComparison(item: ApiCartAnalogItem, target: ProductInfo?): ProductOffer.Pair? {
        val analog = item.analog
        // Returns null without an analog, without a target, or when the target's product id
        // differs from the item's.
        if (analog == null ||
            target == null ||
            target.productId != item.target.productId
        ) return null

        // Order is target offer, analog type, then analog offer.
        return ProductOffer.Pair(
            ProductOffer(
                target,
                PriceInfo.fromBounds(item.target.price),
                item.target.count
            ),
            AnalogItemMapper.toAnalogType(item),
            ProductOffer(
                analog.product.toProductInfo(),
                PriceInfo.fromBounds(analog.price),
                analog.count
            )
        )
    }
}
