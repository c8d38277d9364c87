/*
 * A history item pairing a search query with a chosen suggestion and an analogs flag.
 */
package unnamed

data class ProductQuery(
    val query: String,
    val product: ProductSuggestion,
    val shouldShowAnalogs: Boolean
) : HistoryItems {
    override fun toString(): String =
        "Product(query=$query, product=$product, shouldShowAnalogs=$shouldShowAnalogs)"
}
