/*
 * Holds one promo code banner; two instances are equal when their banners are equal.
 */
package unnamed

import ru.talvira.api.model.ApiPromocodeBanner

data class PromoBannerItem(val banner: ApiPromocodeBanner)
