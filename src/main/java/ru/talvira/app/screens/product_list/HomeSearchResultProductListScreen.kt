package ru.talvira.app.screens.product_list

import ru.talvira.app.screens.ScreenGroup
import unnamed.MainTab

/**
 * Список с результатами поиска (с таб-баром)
 */
class HomeSearchResultProductListScreen : ASearchResultProductListScreen(ScreenGroup.Home) {

    /**
     * Home tab, matching the Home button kind passed above.
     */
    override val presentationMode: MainTab = MainTab.Home
}
