/*
 * Pairs a map cart item with its optional analog item, with value equality, hashing and toString
 * over both fields, like a data class.
 */
package unnamed

import ru.talvira.api.model.ApiCartAnalogItem
import ru.talvira.api.model.ApiMapCartItem

class CartElement(
    val cartItem: ApiMapCartItem,
    val analog: ApiCartAnalogItem?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartElement) return false
        if (cartItem != other.cartItem) return false
        if (analog != other.analog) return false
        return true
    }

    override fun hashCode(): Int {
        var result = cartItem.hashCode()
        // A null analog hashes as 0.
        result = 31 * result + (analog?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CartElement(cartItem=$cartItem, analog=$analog)"
    }
}
