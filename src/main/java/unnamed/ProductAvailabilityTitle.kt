package unnamed

/**
 * The availability line of a product card: in how many pharmacies it is. Kotlin form of
 * ProductAvailabilityTitle.java (a Java class can't implement the sealed AvailableInfo).
 */
data class ProductAvailabilityTitle(val pharmacyCount: Int) : AvailableInfo {
    override fun toString(): String = "ProductDetails_AvailabilityTitle(pharmacyCount=$pharmacyCount)"
}
