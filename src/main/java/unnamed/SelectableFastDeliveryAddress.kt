/*
 * Value holder pairing a delivery address with its id and selection flag, with data-class style
 * equals, hashCode and toString over all three fields.
 */
package unnamed

import ru.talvira.api.model.ApiDeliveryAddress

public class SelectableFastDeliveryAddress(
    public val id: Long, public val deliveryAddress: ApiDeliveryAddress, public val isSelectedItem: Boolean
) {
    /**
     * Items are equal only when id, address and isSelectedItem all match, so the same address with
     * the selection toggled compares unequal.
     */
    override fun equals(other: Any?) = if (this === other) true else if (other !is SelectableFastDeliveryAddress) false else if (id != other.id) false else if (deliveryAddress != other.deliveryAddress) false else if (isSelectedItem != other.isSelectedItem) false else true
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + deliveryAddress.hashCode()
        result = 31 * result + isSelectedItem.hashCode()
        return result
    }

    override fun toString() =
        "SelectableFastDeliveryAddress(id=$id, deliveryAddress=$deliveryAddress, isSelectedItem=$isSelectedItem)"
}
