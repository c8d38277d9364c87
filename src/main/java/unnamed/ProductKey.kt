/*
 * Value key pairing a title with a product id, so it can serve as a hash map key. Two keys are
 * equal only when both fields match.
 */
package unnamed

class ProductKey(
    val title: String,
    val productId: Long
) {
    override fun hashCode(): Int {
        var result = title.hashCode()
        // Combines the hashes with multiplier 31, e.g. title hash h and productId 5 give 31*h+5.
        result = 31 * result + productId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductKey) return false

        if (title != other.title) return false
        if (productId != other.productId) return false

        return true
    }

    override fun toString(): String = "Product(title=$title, productId=$productId)"
}
