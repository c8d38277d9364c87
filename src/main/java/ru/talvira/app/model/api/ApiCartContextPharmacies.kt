/*
 * Pharmacy filter for a cart request; an empty id set without pickup-only is NO_CONTEXT.
 */
package ru.talvira.app.model.api

data class ApiCartContextPharmacies(
    val pharmacyIds: Set<Long> = emptySet(),
    val pickupOnly: Boolean = false,
) {
    companion object {
        val NO_CONTEXT = ApiCartContextPharmacies()
    }
}
