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
    group = groupName,
    defaultSortOption = defaultSortOption,
) {
    /**
     * Opens search by passing the search query into getSearchScreenTarget, so search begins from
     * that query.
     */
    override fun openSearchScreen() {
        navigateTo(getSearchScreenTarget(searchQuery), null)
    }
}
