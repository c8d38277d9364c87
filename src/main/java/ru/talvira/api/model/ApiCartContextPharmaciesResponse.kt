/*
 * Returned pharmacy selection: the ids and pickupOnly flag plus a pharmacy count.
 */
package ru.talvira.api.model

data class ApiCartContextPharmaciesResponse(
    val pharmacyIds: Set<Long>,
    val pickupOnly: Boolean,
    val pharmacyCount: Int,
)
