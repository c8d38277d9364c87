package unnamed

/**
 * Which home-screen list a HorizontalListItem heads. Headers is the block of active-order headers.
 */
enum class ListSource {
    Headers,
    UsefulProducts,
    SeasonalProducts,
    MedicalKits,
    CanBeUsefulProducts,
    OrderedProducts,
    Promotions,
    Partners,
    PressList,
}
