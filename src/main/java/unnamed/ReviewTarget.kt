package unnamed

/** The tabs of the user's own reviews screen. */
enum class ReviewTarget {
    Product, Pharmacies
}
