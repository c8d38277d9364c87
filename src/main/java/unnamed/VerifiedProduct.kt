/*
 * Product lookup result that holds an optional full title, an optional product and a verification
 * flag. Equality covers all three fields, and toString labels it as Product.
 */
package unnamed

import ru.talvira.app.model.local.ProductInfo

class VerifiedProduct(
    val productFullTitle: String?,
    val product: ProductInfo?,
    val isVerified: Boolean,
) : ProductResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifiedProduct) return false

        if (isVerified != other.isVerified) return false
        if (product != other.product) return false
        if (productFullTitle != other.productFullTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds isVerified, product and title in that order with the 31 multiplier, and
        // null fields add 0.
        var result = isVerified.hashCode()
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + (productFullTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The field order here follows equals and hashCode rather than the constructor.
        return "Product(isVerified=$isVerified, product=$product, productFullTitle=$productFullTitle)"
    }
}
