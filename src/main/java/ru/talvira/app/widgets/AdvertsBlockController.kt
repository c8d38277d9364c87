/*
 * Ties an advert block to one list item, matched by reference (===), so an equal copy never
 * matches.
 */
package ru.talvira.app.widgets

import ru.talvira.app.model.local.BannerType
import ru.talvira.app.screens.AppScreen

class AdvertsBlockController<I, AD: I>(
    private val item: Any?,
    bannerType: BannerType,
    screen: AppScreen<*>,
    bannerName: String = "banner"
): AdvertsBlockInListController<I>(
    { it === item },
    bannerType,
    screen,
    bannerName
) {
    fun getItem() = item
}
