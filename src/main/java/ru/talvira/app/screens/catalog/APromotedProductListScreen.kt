package ru.talvira.app.screens.catalog

import ru.talvira.app.model.local.SortOption
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.ScreenGroup

/**
 * Базовый экран списка промо-товаров.
 */
abstract class APromotedProductListScreen(
    groupName: ScreenGroup,
    defaultSortOption: SortOption = SortOption.Default,
) : AFilteredProductListScreen(
    screen = Screen.PromotedProductList,
    groupName = groupName,
    defaultSortOption = defaultSortOption,
) {
    /**
     * Opens search by passing the result of getSearchQuery() into createSearchTarget, so search
     * begins from that query.
     */
    override fun openSearch() {
        openScreen(createSearchTarget(getSearchQuery()))
    }
}
