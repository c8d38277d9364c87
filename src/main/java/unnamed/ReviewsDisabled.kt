package unnamed

/** Reviews are switched off for the product's trade name: no reviews section is shown. */
object ReviewsDisabled : ProductSection
