package unnamed

/**
 * Product block a card sits in; productContext is the name analytics gets for it.
 */
enum class ProductBlockContext(val productContext: String) {
    Popular("popular"),
    Ordered("ordered"),
    Seasonal("seasonal"),
    MightNeeding("might_needing"),
    BuyWithThis("buy_with_this"),
    ProductsOfTheDay("products_of_the_day"),
}
