package ru.talvira.api.model

/**
 * With no arguments this holds an empty pharmacy id set and pickupOnly false.
 */
data class ApiCartContextPharmacies(
    val pharmacyIds: Set<Long> = emptySet(),
    val pickupOnly: Boolean = false,
) {
    companion object {
        /**
         * The empty selection: no pharmacy ids, pickupOnly false.
         */
        val NO_CONTEXT = ApiCartContextPharmacies()
    }
}
