package unnamed

import androidx.annotation.DrawableRes

/**
 * A row of advert banners. background 0 means no background; bottomPadding is in pixels.
 */
data class AdvertsBlock(
    val type: AdvertsType,
    @DrawableRes val background: Int = 0,
    val bottomPadding: Int = 0,
) : ProductListItem
