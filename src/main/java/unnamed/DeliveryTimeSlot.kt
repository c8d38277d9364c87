/*
 * Wraps a delivery slot option with a last-slot flag and derives a numeric id from delivery date
 * and type.
 */
package unnamed

import ru.talvira.api.model.ApiDeliveryTimeSlotOption

data class DeliveryTimeSlot(
    private val option: ApiDeliveryTimeSlotOption,
    private val isLast: Boolean,
) : Identifiable {

    /**
     * The epoch seconds are shifted left 16 bits and the type id is added, so seconds 1 and type 3
     * give 65539.
     */
    override fun getId(): Long = (option.deliveryDate.toEpochSecond() shl 16) + option.deliveryTypeId

    override fun toString(): String = "Slot(slot=$option, isLast=$isLast)"
}
