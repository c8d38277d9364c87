package unnamed

/** The banner row at the top of the promotion list. */
object PromotionListBanners
