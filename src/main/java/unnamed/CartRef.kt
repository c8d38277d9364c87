package unnamed

/**
 * Example: ids 2 and 5 give 2 shl 24 or 5 = 33554437; a null network packs as 0.
 */
data class CartRef(val pharmacyId: Long, val pharmacyNetworkId: Long?) {
    // Packs both ids into a single key.
    val compositeKey = (pharmacyId shl 24) or (pharmacyNetworkId ?: 0L)
}
