/*
 * Bundles a product, its local info, favorite and reminder flags and a content list into a value
 * type whose equals, hashCode and toString cover all five fields. Instances are never modified;
 * changes go through copy, which yields a new instance.
 */
package unnamed

import ru.talvira.api.model.ApiProduct
import ru.talvira.app.model.local.ProductInfo

class ProductContent(
    val apiProduct: ApiProduct,
    val productInfo: ProductInfo,
    val isFavorite: Boolean,
    val hasReminder: Boolean,
    val content: List<Any?>
) : ContentMarker {
    override fun equals(other: Any?) =
        this === other || (other is ProductContent && apiProduct == other.apiProduct &&
                productInfo == other.productInfo && isFavorite == other.isFavorite &&
                hasReminder == other.hasReminder && content == other.content)

    /**
     * Combines the five field hashes with the multiplier 31 in declaration order, so instances
     * that are equal produce the same hash.
     */
    override fun hashCode() = (((((apiProduct.hashCode() * 31 + productInfo.hashCode()) * 31 +
            isFavorite.hashCode()) * 31 + hasReminder.hashCode()) * 31) + content.hashCode())

    /**
     * The printed form starts with "Content(" instead of the class name.
     */
    override fun toString() : String {
        val sb = StringBuilder("Content(apiProduct=")
        sb.append(apiProduct)
        sb.append(", productInfo=")
        sb.append(productInfo)
        sb.append(", isFavorite=")
        sb.append(isFavorite)
        sb.append(", hasReminder=")
        sb.append(hasReminder)
        sb.append(", content=")
        sb.append(content)
        sb.append(")")
        return sb.toString()
    }

    /**
     * Only the favorite flag and the content list can be replaced; product, info and the reminder
     * flag are always carried over.
     */
    fun copy(isFavorite: Boolean = this.isFavorite, content: List<Any?> = this.content) =
            ProductContent(apiProduct, productInfo, isFavorite, hasReminder, content)
}
