/*
 * Fetches one slice of analog products: applySorting merges the screen's review search, product
 * filter, analogs sort option and session city into one query, which is sent with start and count,
 * and the result is mapped to list items.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.api.applySorting
import ru.talvira.app.model.view.Item
import ru.talvira.app.model.view.toProductItems

internal class AnalogsRangeLoader(private val screen: AProductDetailScreen) {
    suspend fun loadRange(start: Int, count: Int): List<Item>? {
        return screen.rpc.searchProducts(
            applySorting(
                screen.getReviewSearch(),
                screen.getProductFilter(),
                screen.getAnalogsSortOption(),
                screen.getSession().cityId
            ),
            start,
            count
        )?.toProductItems()
    }
}
