/*
 * Pharmacy filter as the server returns it, plus a count; asRequest drops the count so the filter
 * can be sent back.
 */
package ru.talvira.app.model.api

data class ApiCartContextPharmaciesResponse(
    val pharmacyIds: Set<Long>,
    val pickupOnly: Boolean,
    val pharmacyCount: Int,
) {
    val asRequest: ApiCartContextPharmacies
        get() = ApiCartContextPharmacies(
            pharmacyIds = pharmacyIds,
            pickupOnly = pickupOnly,
        )
}
