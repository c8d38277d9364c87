package unnamed

/**
 * What an availability line tells; CartContextState.buildText words it for the cart's context
 * (region, city, partner or favourite pharmacies).
 */
sealed interface AvailableInfo {
    data object InCityTitle : AvailableInfo
    data object InRegionTitle : AvailableInfo
    data object Pending : AvailableInfo
    data object Loading : AvailableInfo
    data object NoResults : AvailableInfo
    data object Outdated : AvailableInfo
    data object NotFound : AvailableInfo
    data object Unavailable : AvailableInfo
    data object Unknown : AvailableInfo
    data object Empty : AvailableInfo
    data object Unspecified : AvailableInfo
    data object ShortCityTitle : AvailableInfo
    data object FullCityTitle : AvailableInfo

    data class PriceTitle(val price: Float, val isDiscounted: Boolean) : AvailableInfo

    data class ProductAmount(val amount: Int) : AvailableInfo
}
