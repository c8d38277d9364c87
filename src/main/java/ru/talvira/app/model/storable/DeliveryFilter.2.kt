package ru.talvira.app.model.storable

import java.time.ZoneId
import ru.talvira.api.model.ApiDeliveryPartnerOptions

fun DeliveryOption?.mergeWith(
    other: ApiDeliveryPartnerOptions,
    zoneId: ZoneId
): DeliveryOption = when (this) {
    null -> DeliveryOption.asOption(other, zoneId)
    else -> DeliveryOption.asOption(
        option = option.copy(
            timeSlots = option.timeSlots
                .associateBy { it.deliveryTypeId }
                .toMutableMap()
                .apply {
                    // Slots from other replace ones with the same deliveryTypeId; existing keys
                    // keep their order and new ones go last.
                    other.timeSlots.forEach { put(it.deliveryTypeId, it) }
                }
                .values
                .toList()),
        zoneId = zoneId
    )
}
