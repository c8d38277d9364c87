package unnamed

/**
 * A row of a pharmacy's offer list on the map sheet (GeneralPosition, FirstExpressOffer): the
 * offer it shows and the row id.
 */
interface TypeAccessor {
    val offer: PharmacyOffer
    val id: Long
}
