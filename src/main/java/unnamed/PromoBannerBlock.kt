/*
 * Wraps one promo code banner; data-class equality compares that banner.
 */
package unnamed

import ru.talvira.api.model.ApiPromocodeBanner

data class PromoBannerBlock(val banner: ApiPromocodeBanner)
