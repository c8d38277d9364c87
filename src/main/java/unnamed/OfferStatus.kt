package unnamed

/** Where an offer stands in a pharmacy's offer list (picks the card's background). */
enum class OfferStatus {
    Single, SingleExpress, SingleAfterExpress, First, FirstAfterExpress, Middle, Last
}
