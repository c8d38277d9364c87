package unnamed

import ru.talvira.api.model.ApiMapPartner

/**
 * Keys AMapScreen sorts and tells its items apart by (the AMapScreen cases of the merged
 * LambdaSelector): 7 a partner's total rating; 10, 11 the single loading / empty row; 12-16 the
 * pharmacy sheet's offers (own price before extended pickups, by price; partial offers with more
 * items first).
 */
class Selectors(private val kind: Int) : (Any?) -> Comparable<*>? {

    override fun invoke(item: Any?): Comparable<*>? = when (kind) {
        7 -> (item as ApiMapPartner).rating.totalRating.toDouble()
        10, 11 -> 1L
        12 -> (item as PickupPharm).pickupInfo != null
        13 -> (item as PickupPharm).price
        14 -> -(item as PickupPharm).totalCount
        15 -> (item as PickupPharm).price
        else -> (item as PickupPharm).pickupInfo == null
    }
}
